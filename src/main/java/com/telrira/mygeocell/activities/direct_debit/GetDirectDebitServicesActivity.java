/*
 * Screen with a two-line toolbar that shows a fixed title above the app's balance text, and fills
 * its single container with a GeneralTemplateFragment built for the GET_DIRECT_DEBIT_SERVICES
 * method type. When that fragment reports a server error, the container is switched to an error
 * fragment. The error fragment's retry button builds a fresh template fragment, so the screen can
 * keep alternating between the two.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.GeneralTemplateFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class GetDirectDebitServicesActivity extends BaseActivity {


    /**
     * Filled by GetDirectDebitServicesActivity_ViewBinding, which looks up each of these views by
     * its id.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    /**
     * Set in onCreate before initTemplateFragment runs, because that method passes it to the
     * fragment.
     */
    private MethodType methodType;

    public static Intent createIntent(Context context) {
        return new Intent(context, GetDirectDebitServicesActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        methodType = MethodType.GET_DIRECT_DEBIT_SERVICES;

        String title = getString(R.string.automatic_refill);
        String subTitle = myGeocellApp.getBalanceText();
        // When no balance text is available, the subtitle shows "N/A" instead of being left empty.
        subTitle = subTitle == null ? "N/A" : subTitle;
        initTwoTitledToolbar(toolbar, title, subTitle, titleTextView, subTitleTextView);
        initTemplateFragment();
    }

    /**
     * Each call creates a new fragment with a new error listener and replaces whatever is in the
     * container, so retrying only needs to call this method again.
     */
    void initTemplateFragment() {
        GeneralTemplateFragment fragment = GeneralTemplateFragment.createInstance(methodType, null, true);
        fragment.attachListener(new ServerErrorCallback() {
            @Override
            public void onServerError(String errorMessage) {
                final NetworkOrServerErrorFragment errorFragment = NetworkOrServerErrorFragment.createInstance(errorMessage);
                errorFragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
                    @Override
                    public void onTryAgainClicked() {
                        initTemplateFragment();
                    }
                });
                // Uses the same container as the template fragment, so the error screen replaces
                // it rather than stacking on top of it.
                replaceFragment(R.id.main_fragment_container, errorFragment);
            }
        });
        replaceFragment(R.id.main_fragment_container, fragment);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }
}
