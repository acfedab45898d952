/*
 * Shows the services fragment for the MethodType carried in the intent. The toolbar shows the
 * intent's title and the balance text, "N/A" when there is none. createIntent builds the intent
 * this screen expects. The fragment gets an error listener that, on a server error, creates an
 * error fragment and shows it 500 ms later. The error fragment's try-again button rebuilds the
 * services fragment with the same method type.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.content.Context;
import android.content.Intent;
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
import com.telrira.mygeocell.templates_package.fragments.HLRServicesFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class HLRServicesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.sub_title)
    TextView subTitleTextView;


    private MethodType methodType;

    /**
     * Stores the method type as a Serializable extra, matching the cast in onCreate; no parent id
     * is passed.
     */
    public static Intent createIntent(Context context, String title, MethodType methodType) {
        Intent intent = new Intent(context, HLRServicesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("methodType", methodType);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);

        Intent intent = getIntent();

        //title
        String title = intent.getStringExtra("title");

        // getSerializableExtra returns null when the extra is absent, so an intent not built by
        // createIntent gives the fragment a null method type.
        methodType = (MethodType) intent.getSerializableExtra("methodType");
        String balance = myGeocellApp.getBalanceText();
        balance = balance == null ? "N/A" : balance;
        initTwoTitledToolbar(toolbar, title, balance, titleTextView, subTitleTextView);

        initTemplateFragment();
    }

    void initTemplateFragment() {
        HLRServicesFragment fragment = HLRServicesFragment.createInstance(methodType);
        fragment.attachListener(new ServerErrorCallback() {
            @Override
            public void onServerError(String error) {
                NetworkOrServerErrorFragment networkOrServerErrorFragment = NetworkOrServerErrorFragment.createInstance(error);
                networkOrServerErrorFragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
                    @Override
                    public void onTryAgainClicked() {
                        // Retry starts over with the stored methodType, replacing the error
                        // fragment.
                        initTemplateFragment();
                    }
                });
                // The Handler is tied to the current thread's looper; the swap runs only after the
                // 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceFragment(R.id.main_fragment_container, networkOrServerErrorFragment);
                    }
                }, 500);
            }
        });

        replaceFragment(R.id.main_fragment_container, fragment);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }


}
