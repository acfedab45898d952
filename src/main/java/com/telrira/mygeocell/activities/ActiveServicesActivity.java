/*
 * Abstract base screen that loads active services through a presenter and shows them with
 * pull-to-refresh, a full-screen loader and an error fragment. onCreate binds the views, reads the
 * method type and balance from the intent, builds the two-line toolbar, creates the presenter and
 * starts the first load. The presenter reports back through startLoader, stopLoader, onPreSuccess,
 * onFieldsLoaded and onError. The pullToRefresh flag decides whether the full-screen loader
 * appears, and stopLoader resets it. Subclasses supply the layout, the presenter and how loaded
 * content is shown or hidden.
 */
package com.telrira.mygeocell.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.test_shit.ActiveServicesPresenter;
import com.telrira.mygeocell.test_shit.ActiveServicesView;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class ActiveServicesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NetworkOrServerErrorFragment.ResetNetworkCallback, ActiveServicesView {


    @BindView(R.id.swipe)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.title)
    protected TextView titleTextView;
    @BindView(R.id.sub_title)
    protected TextView subTitleTextView;
    @BindView(R.id.fragment)
    protected View fragment;
    @BindView(R.id.balance_det_act_loader)
    protected ProgressBar loader;
    @BindView(R.id.balance_det_act_loader_layout)
    protected View loaderLayout;

    /**
     * Created once in onCreate by initPresenter. It must exist before startGettingInfo runs and
     * before onDestroy detaches it.
     */
    protected ActiveServicesPresenter presenter;
    /**
     * Set only by onRefresh. While it is true, startLoader leaves the full-screen loader hidden
     * and the swipe spinner shows the progress instead; stopLoader clears it.
     */
    protected boolean pullToRefresh = false;
    protected Intent intent;
    /**
     * Read from the "methodType" serializable extra and passed unchanged to the presenter on every
     * load. It is null if the extra is absent.
     */
    protected MethodType methodType;
    /**
     * Taken from the "balance" extra and shown as the toolbar subtitle.
     */
    protected String balance ="";


    protected abstract int getContentView();

    /**
     * Called from onPreSuccess once the presenter has content to show.
     */
    protected abstract void showLoadedContent();

    /**
     * Called from onError before the error fragment replaces the content.
     */
    protected abstract void hideLoadedContent();

    /**
     * Called once in onCreate, after the views are bound and the intent is parsed.
     */
    protected abstract ActiveServicesPresenter initPresenter();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here. The layout must be set before ButterKnife.bind, and parseIntent
        // must run before initToolbar and startGettingInfo, which read intent and methodType.
        setContentView(getContentView());
        ButterKnife.bind(this);
        parseIntent();
        initToolbar(intent);
        presenter = initPresenter();
        swipeRefreshLayout.setOnRefreshListener(this);
        startGettingInfo();

    }


    protected void parseIntent() {
        intent = getIntent();
        methodType = (MethodType) intent.getSerializableExtra("methodType");
    }

    protected void startGettingInfo() {
        // Hides any error fragment left from an earlier failure before each new load.
        fragment.setVisibility(View.GONE);
        presenter.startGettingInfo(methodType, pullToRefresh);
    }

    private void initToolbar(Intent intent) {
        intent.getStringExtra("title");
        balance= intent.getStringExtra("balance");

        // The title is the user's number formatted with the current number format; the subtitle is
        // the balance extra.
        initTwoTitledToolbar(toolbar,AppUtils.getFormattedNumber(Settings.getInstance().getNumberFormat(), Settings.getInstance().getUserInformation().getUserNumber()),balance,titleTextView,subTitleTextView);
    }

    @Override
    public void onRefresh() {
        // Marks this load as swipe-driven so that startLoader skips the full-screen loader.
        pullToRefresh = true;
        startGettingInfo();
    }

    @Override
    public void onTryAgainClicked() {
        // Shows the loader at once and reloads after 500 ms. Swipe is re-enabled here because
        // onError disabled it.
        startLoader();
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            swipeRefreshLayout.setEnabled(true);
            startGettingInfo();
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initPresenter in onCreate, so the presenter is detached once the activity is
        // torn down.
        presenter.detachListener();
    }

    @Override
    public void startLoader() {
        if (!pullToRefresh) {
            loaderLayout.setVisibility(View.VISIBLE);
            loader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopLoader() {
        loader.setVisibility(View.GONE);
        loaderLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // Resetting the flag makes the next load that is not a swipe show the full-screen loader
        // again.
        pullToRefresh = false;
    }

    @Override
    public void onError(String msg) {
        stopLoader();
        hideLoadedContent();
        // With swipe disabled, the error fragment's retry button is the only way to reload;
        // onTryAgainClicked turns swipe back on.
        swipeRefreshLayout.setEnabled(false);
        fragment.setVisibility(View.VISIBLE);
        NetworkOrServerErrorFragment f = NetworkOrServerErrorFragment.createInstance(msg);
        // The fragment's retry callback lands in onTryAgainClicked on this activity.
        f.attachListener(this);
        replaceFragment(R.id.fragment, f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so error events posted while the screen is
        // stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPreSuccess() {
        showLoadedContent();
    }

    @Subscribe
    public void onErrorOccurred(OnErrorOccurredEvent e) {
        // Every such event shows the same generic error string; the event's contents are not read.
        onError(getString(R.string.error_occurred));
    }

    @Override
    public void onFieldsLoaded(ContentNodeFieldArray fields) {
        // The title is chosen by the current language's int value. It is null when no TITLE1 field
        // is present.
        String title = getTitleField(Settings.getInstance().getLanguage().getIntValue(), fields, ContentNodeFieldKeyType.TITLE1);
        titleTextView.setText(title);
        setTrackingScreen(IScreen.Factory.create(title));
    }

    @Nullable
    protected String getTitleField(int language, ContentNodeFieldArray fields, ContentNodeFieldKeyType subject) {
        // Gives back the field with this key, or null when there is none, which then yields a null
        // title.
        ContentNodeField subjectField = fields.where(subject);
        if (subjectField != null) {
            return AppUtils.getLocalizedString(language, subjectField.getDataParsed().getLocalizedStrings());
        } else {
            return null;
        }
    }


}
