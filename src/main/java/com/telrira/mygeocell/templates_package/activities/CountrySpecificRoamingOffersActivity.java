/*
 * Screen that shows roaming offers for the country currently selected in StickyEventsHelper.
 * onCreate puts the intent's "title" extra in the toolbar, with the balance text underneath, or
 * "N/A" when there is none. It then places the offers fragment in the main container. When that
 * fragment reports a server error, an error fragment takes its place. The error fragment's
 * try-again button builds the offers fragment again from the selected country.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.events.helper.StickyEventsHelper;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.templates_package.fragments.CountrySpecificRoamingOffersFragment;
import com.telrira.mygeocell.templates_package.models.CountrySpecificRoamingOffersModel;
import com.telrira.mygeocell.utils.AppUtils;

public class CountrySpecificRoamingOffersActivity extends BaseActivity implements ServerErrorCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.sub_title)
    TextView subTitleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);

        Intent intent = getIntent();

        //title
        String title = intent.getStringExtra("title");

        String balance = myGeocellApp.getBalanceText();
        balance = balance == null ? "N/A" : balance;
        initTwoTitledToolbar(toolbar, title, balance, titleTextView, subTitleTextView);

        initTemplateFragment();
    }

    /**
     * Each call reads the selected country at that moment and builds a new fragment. The new
     * fragment replaces whatever the container holds, including an error fragment.
     */
    void initTemplateFragment() {
        CountrySpecificRoamingOffersFragment fragment = CountrySpecificRoamingOffersFragment.createInstance(CountrySpecificRoamingOffersModel.create(StickyEventsHelper.getSelectedCountry()));
        fragment.attachListener(this);
        replaceFragment(R.id.main_fragment_container, fragment);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    /**
     * Reached through the listener attached to the offers fragment. The error fragment replaces it
     * at once, with no delay.
     */
    @Override
    public void onServerError(String error) {
        NetworkOrServerErrorFragment networkOrServerErrorFragment = NetworkOrServerErrorFragment.createInstance(error);
        networkOrServerErrorFragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
            @Override
            public void onTryAgainClicked() {
                initTemplateFragment();
            }
        });
        replaceFragment(R.id.main_fragment_container, networkOrServerErrorFragment);
    }

    /**
     * The selected country is cleared on destroy, so it does not carry over to a later screen; a
     * configuration change keeps it for the recreated activity.
     */
    @Override
    protected void onDestroy() {
        if (!isChangingConfigurations()) StickyEventsHelper.deselectCountry();
        super.onDestroy();
    }
}
