/*
 * Shows the offers under a parent id, reached through createIntent, which packs the "parentId" and
 * "title" extras that onCreate reads back. After filling the toolbar with that title and the
 * balance text, it places an offers fragment for the user's number and that parent id in the main
 * container. Server errors from the fragment come to the activity, which replaces the content with
 * an error fragment. The error fragment's retry builds a new offers fragment with the same
 * parentId.
 */
package com.telrira.mygeocell.templates_package.activities;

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
import com.telrira.mygeocell.templates_package.fragments.TemplateFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class TemplateActivity extends BaseActivity implements ServerErrorCallback {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    /**
     * Read from the intent in onCreate and reused on every retry; it holds 0 when the extra is
     * absent.
     */
    private int parentId;

    /**
     * The extra keys here must match the ones onCreate reads, or the screen falls back to parentId
     * 0 and a null title.
     */
    public static Intent createIntent(Context context, int parentId, String title) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        Intent intent = getIntent();
        parentId = intent.getIntExtra("parentId", 0);
        String title = intent.getStringExtra("title");
        String subTitle = myGeocellApp.getBalanceText();
        subTitle = subTitle == null ? "N/A" : subTitle;
        initTwoTitledToolbar(toolbar, title, subTitle, titleTextView, subTitleTextView);
        initTemplateFragment();
    }

    void initTemplateFragment() {
        // A new fragment on each call, so a retry does not reuse the fragment that failed.
        TemplateFragment fragment = TemplateFragment.createInstance(
                true,
                MethodType.GET_OFFERS_FOR_MY_NUMBER,
                parentId
        );
        // Routes the fragment's server errors to onServerError below.
        fragment.attachListener(this);
        replaceFragment( R.id.main_fragment_container, fragment);
    }

    @Override
    public void onServerError(String message) {
        NetworkOrServerErrorFragment fragment = NetworkOrServerErrorFragment.createInstance(message);
        fragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
            @Override
            public void onTryAgainClicked() {
                // Rebuilds the offers fragment, which takes the error fragment's place in the same
                // container.
                initTemplateFragment();
            }
        });
        replaceFragment( R.id.main_fragment_container, fragment);
    }


    @Override
    public void setTitle(CharSequence title) {
        // Only updates the custom title view; unlike RoamingActivity, the text is not stored on
        // the app instance.
        titleTextView.setText(title);
    }

}
