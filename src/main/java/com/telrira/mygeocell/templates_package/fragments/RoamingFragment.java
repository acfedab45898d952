/*
 * Shows roaming content nodes from RoamingPresenter in a NewRoamingListAdapter, and reports
 * Screen.ROAMING for tracking. The fragment is registered on the default EventBus only between
 * onStart and onStop, so OnRoamingToggleClicked events reach it only while it is started; they
 * toggle the loader overlay. Fields from the presenter are read for a roaming status and a second
 * title, and a failure there becomes a generic error message. The adapter is rebuilt each time
 * children arrive.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnRoamingToggleClicked;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.presenters.OffersPresenter;
import com.telrira.mygeocell.templates_package.presenters.RoamingPresenter;
import com.telrira.mygeocell.templates_package.views.adapters.NewRoamingListAdapter;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoamingFragment extends BaseOffersFragment implements OffersView {

    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.progressContainer)
    FrameLayout progressContainer;

    /**
     * Created in initRecycler; onLoading uses it when showLoader is true.
     */
    private NewRoamingListAdapter adapter;


    public static RoamingFragment createInstance(MethodType methodType) {
        RoamingFragment roamingFragment = new RoamingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("methodType", methodType);
        roamingFragment.setArguments(bundle);
        return roamingFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roaming;
    }

    /**
     * createInstance stores only methodType, so there is nothing more to read.
     */
    @Override
    protected void parseBundle() {

    }

    private void initRecycler(final List<ContentNode> list) {
        adapter = new NewRoamingListAdapter(getContext(), list);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * With no threadMode given, the handler runs on the thread that posts the event.
     */
    @Subscribe
    public void onLoading(OnRoamingToggleClicked event) {
        // When true, the adapter is marked as loading and the overlay is shown. When false, only
        // the overlay is hidden and the adapter is not touched.
        if (event.showLoader()) {
            adapter.setLoading(true);
            progressContainer.setVisibility(View.VISIBLE);

        } else {
            progressContainer.setVisibility(View.GONE);

        }
    }

    @Override
    protected OffersPresenter initPresenter() {
        return new RoamingPresenter(getContext(), this);
    }

    @Override
    protected void startGettingInfo(boolean isPtrCall) {
        presenter.startGettingInfo(methodType, isPtrCall);
    }

    /**
     * The isRegistered check keeps EventBus from rejecting a second registration of the same
     * subscriber.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Events posted while the fragment is stopped are missed, since this subscription is not
     * sticky.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSuccessChildren(final List<ContentNode> children) {
        super.onSuccessChildren(children);
        initRecycler(children);
    }

    /**
     * Runs the base handling first, then parses ROAMING_STATUS as a boolean and reads TITLE2
     * through AppUtils.getTitle.
     */
    @Override
    public void onSuccessFields(final ContentNodeFieldArray fields) {
        super.onSuccessFields(fields);
        try {
            fields.where(ContentNodeFieldKeyType.ROAMING_STATUS).getDataParsed().getValueAsBoolean();
            AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE2);
        } catch (final Exception e) {
            e.printStackTrace();

            onError(getString(R.string.error_occurred));
        }

    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.ROAMING;
    }


}
