/*
 * Shows roaming offers. On creation it reads a parent id from the launching intent, fills a
 * two-line toolbar with the formatted number and the balance text, and then puts one of two offers
 * fragments into the main container. A country-specific offers fragment is used when a parent id
 * was given and a country has been selected through the sticky-event helper; otherwise a general
 * roaming fragment is used. The activity gets the fragment's server errors and shows an error
 * fragment, whose retry button runs the same choice again.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.events.helper.StickyEventsHelper;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.networks.model.RoamingCountries;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.CountrySpecificRoamingOffersFragment;
import com.telrira.mygeocell.templates_package.fragments.RoamingFragment;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment;
import com.telrira.mygeocell.templates_package.models.CountrySpecificRoamingOffersModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class RoamingActivity extends BaseActivity implements ServerErrorCallback {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    /**
     * Holds 0 when the intent has no "parentId" extra, and 0 always leads to the general roaming
     * fragment.
     */
    private int parentId;

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        parentId = getIntent().getIntExtra("parentId", 0);
        String titleNumber = Settings.getInstance().getFormattedNumber();
        String subTitle = myGeocellApp.getBalanceText();
        // The balance text can be null, and "N/A" then stands in so the subtitle is never empty of
        // text.
        subTitle = subTitle == null ? "N/A" : subTitle;
        initTwoTitledToolbar(toolbar, titleNumber, subTitle, titleTextView, subTitleTextView);
        initTemplateFragment();
    }

    void initTemplateFragment() {
        BaseOffersFragment fragment;
        RoamingCountries.Country country = null;
        // Both conditions must hold; for example, parentId 5 with no selected country still shows
        // the general roaming list.
        if (parentId != 0 && StickyEventsHelper.isCountrySelected()){
            country = StickyEventsHelper.getSelectedCountry();
            // This check guards only the title, so a null country is still passed into the model
            // on the next line and the title keeps the number.
            if (country != null) {
                // The language's int value picks which localized country name is shown.
                titleTextView.setText(country.getName(Settings.getInstance().getLanguage().getIntValue()));
            }
            fragment = CountrySpecificRoamingOffersFragment.createInstance(CountrySpecificRoamingOffersModel.create(country, parentId));
        } else {
            fragment = RoamingFragment.createInstance(MethodType.GET_ACTIVE_ROAMING_SERVICES_AND_OFFERS);
        }
        // Registers the activity itself, so errors from either fragment type end up in
        // onServerError.
        fragment.attachListener(this);
        replaceFragment( R.id.main_fragment_container, fragment);
    }

    @Override
    public void onServerError(String message) {
        NetworkOrServerErrorFragment fragment = NetworkOrServerErrorFragment.createInstance(message);
        fragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
            @Override
            public void onTryAgainClicked() {
                // Retry repeats the whole fragment choice, so it reads the sticky selection again
                // rather than reusing the earlier fragment.
                initTemplateFragment();
            }
        });
        replaceFragment( R.id.main_fragment_container, fragment);
    }


    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom toolbar title view and also stores the text on the app instance; a
        // null title would throw at toString.
        titleTextView.setText(title);
        MyGeocellApp.Companion.getInstance().setCurrentTitle(title.toString());
    }
}
