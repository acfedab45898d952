/*
 * Hosts a flexible bucket fragment for a parent id taken from the intent. A two-line toolbar shows
 * the intent's title above the balance text, or "N/A" when there is none. The fragment is created
 * with the flag true and MethodType.GET_OFFERS_FOR_MY_NUMBER, and reports server errors back to
 * this activity. An error fragment then replaces it, and its try-again button creates a new
 * fragment with the same parent id.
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
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.FlexibleBucketFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class FlexibleBucketActivity extends BaseActivity implements ServerErrorCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.sub_title)
    TextView subTitleTextView;

    /**
     * Kept in a field so that a retry reuses the same id.
     */
    private int parentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);

        Intent intent = getIntent();
        // Falls back to 0 when the intent has no "parentId" extra.
        parentId = intent.getIntExtra("parentId",0);
        //title
        String title = intent.getStringExtra("title");

        String balance = myGeocellApp.getBalanceText();
        balance = balance == null ? "N/A" : balance;
        initTwoTitledToolbar(toolbar, title, balance, titleTextView, subTitleTextView);

        initTemplateFragment();
    }

    void initTemplateFragment() {
        // Each call creates a new fragment, which replaces whatever the container holds, an error
        // fragment included.
        FlexibleBucketFragment fragment = FlexibleBucketFragment.createInstance(true, MethodType.GET_OFFERS_FOR_MY_NUMBER, parentId);
        fragment.attachListener(this);
        replaceFragment(R.id.main_fragment_container, fragment);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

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
     * Overridden without calling super, so a title set here only changes the bound title text
     * view. The bindings must therefore be in place before it is called.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

}
