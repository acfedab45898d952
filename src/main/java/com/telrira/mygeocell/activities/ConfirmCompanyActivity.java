/*
 * Hosts ConfirmCompanyFragment in a screen that slides up when it opens and slides down when it
 * closes. The back arrow goes through finish so that the exit animation plays, and analytics
 * tracking is turned off.
 */
package com.telrira.mygeocell.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.fragment.ConfirmCompanyFragment;

public class ConfirmCompanyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, ConfirmCompanyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }


    private void initFragment() {
        replaceFragment(R.id.main_fragment_container,
                ConfirmCompanyFragment.createInstance());
    }

    // Enters with the bounce-up animation and without a title bar
    @Override protected void activityEnterAnimation() {
        // Android throws if requestFeature is called after the window content has been added, so
        // this must run before the layout is set.
        overridePendingTransition(R.anim.bounce_up, R.anim.hold);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onArrowClick() {
        // Calls finish directly so the overridden version below plays the bounce-down exit.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, it uses no enter animation for the screen beneath and
        // bounce_down for this one leaving.
        overridePendingTransition ( 0, R.anim.bounce_down );
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_company;
    }

    @NonNull
    @Override
    public IScreen getTrackingScreen() {
        // This screen reports itself as untracked rather than naming a screen.
        return Screen.UNTRACKED;
    }
}
