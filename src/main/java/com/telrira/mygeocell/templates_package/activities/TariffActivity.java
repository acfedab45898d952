/*
 * Shows tariff offers under a title taken from the intent and a balance subtitle, using a fragment
 * that loads the tariff-offers method. Server errors from that fragment go to an anonymous
 * callback, not to the activity's own onServerError. That callback swaps in the error fragment
 * after 500 ms, whereas onServerError swaps it in at once. In both paths the retry button builds a
 * new tariff fragment through initTemplateFragment.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.TariffFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class TariffActivity extends BaseActivity implements ServerErrorCallback {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        // Null if the launching intent has no "title" extra.
        String title = getIntent().getStringExtra("title");
        String subTitle = myGeocellApp.getBalanceText();
        subTitle = subTitle == null ? "N/A" : subTitle;
        initTwoTitledToolbar(toolbar, title, subTitle, titleTextView, subTitleTextView);
        initTemplateFragment();
    }

    void initTemplateFragment() {
        // A fresh fragment is built on every call, including retries from the error fragment.
        TariffFragment fragment = TariffFragment.createInstance(
                MethodType.GET_TARIFF_OFFERS
        );
        fragment.attachListener(new ServerErrorCallback() {
            @Override
            public void onServerError(String message) {
                // Effectively final, so the retry listener and the delayed Runnable below can
                // capture it.
                NetworkOrServerErrorFragment errorFragment = NetworkOrServerErrorFragment.createInstance(message);
                errorFragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
                    @Override
                    public void onTryAgainClicked() {
                        initTemplateFragment();
                    }
                });
                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must run on a thread that has one; the replace happens 500 ms after the error
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceFragment( R.id.main_fragment_container, errorFragment);
                    }
                }, 500);

            }
        });
        replaceFragment( R.id.main_fragment_container, fragment);
    }

    /**
     * The fragment from initTemplateFragment has its own callback and does not reach this method;
     * this path replaces the content immediately, with no delay.
     */
    @Override
    public void onServerError(String message) {
        NetworkOrServerErrorFragment fragment = NetworkOrServerErrorFragment.createInstance(message);
        fragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
            @Override
            public void onTryAgainClicked() {
                initTemplateFragment();
            }
        });
        replaceFragment( R.id.main_fragment_container, fragment);
    }

}
