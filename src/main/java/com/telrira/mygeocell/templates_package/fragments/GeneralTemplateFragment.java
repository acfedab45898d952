/*
 * Shows a list of content nodes for a method type and an optional parent id, loaded through
 * GeneralTemplatePresenter. parseBundle reads parentId and the reset flag from the arguments, and
 * startGettingInfo passes methodType and parentId to the presenter. The presenter reports back
 * through onPreRequest, onPreResponse and onSuccessChildren, which show and hide the progress
 * container and build a fresh adapter over the received list. A sticky OnRefreshSticky event on
 * the default EventBus triggers a reload flagged as a pull-to-refresh call.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnRefreshSticky;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.presenters.GeneralTemplatePresenter;
import com.telrira.mygeocell.templates_package.presenters.OffersPresenter;
import com.telrira.mygeocell.templates_package.views.adapters.TemplateListAdapter;
import com.telrira.mygeocell.utils.Settings;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralTemplateFragment extends BaseOffersFragment implements OffersView {

    /**
     * Must exist in fragment_template; the binding fails without it.
     */
    @BindView(R.id.progressBarContainer)
    FrameLayout progressBarContainer;
    /**
     * Replaced on every onSuccessChildren, so it holds only the latest list.
     */
    private TemplateListAdapter adapter;
    /**
     * Set in parseBundle; when true, the card model in the shared user information is also
     * cleared.
     */
    private boolean resetModel;
    /**
     * Boxed, so a missing "parentId" argument stays null instead of becoming 0, and null is passed
     * on to the presenter as is.
     */
    private Integer parentId;

    @Override
    protected OffersPresenter initPresenter() {
        return new GeneralTemplatePresenter(getContext(), this);
    }

    @Override
    protected void startGettingInfo(boolean isPtrCall) {
        // methodType comes from the base fragment; parentId may be null when the caller gave none.
        presenter.startGettingInfo(methodType, parentId, isPtrCall);
    }

    /**
     * Expects arguments set by createInstance. The two-argument factory stores no "resetModel", so
     * getBoolean yields false and the card model is kept.
     */
    @Override
    protected void parseBundle() {
        parentId = (Integer) getArguments().getSerializable("parentId");
        // The assignment inside the condition both stores the flag and tests it.
        if (resetModel = getArguments().getBoolean("resetModel")) {
            Settings.getInstance().getUserInformation().setDirectDebitCardModel(null);
        }
    }

    /**
     * Uses the same keys that parseBundle and the base read back; parentId may be null.
     */
    public static GeneralTemplateFragment createInstance(MethodType methodType, Integer parentId) {
        GeneralTemplateFragment fragment = new GeneralTemplateFragment();
        Bundle b = new Bundle();
        b.putSerializable("methodType", methodType);
        b.putSerializable("parentId", parentId);
        fragment.setArguments(b);
        return fragment;
    }

    public static GeneralTemplateFragment createInstance(MethodType methodType, Integer parentId, boolean resetModel) {
        GeneralTemplateFragment fragment = new GeneralTemplateFragment();
        Bundle b = new Bundle();
        b.putSerializable("methodType", methodType);
        b.putSerializable("parentId", parentId);
        b.putBoolean("resetModel", resetModel);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Builds a new adapter on each call, with the section flag fixed to true.
     */
    private void initRecycler(final List<ContentNode> list) {
        adapter = new TemplateListAdapter(getContext(), list, true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // A pool size of 0 for the two expandable renderer types makes RecyclerView discard their
        // holders when they scroll out, so each such row binds to a newly created holder rather
        // than a reused one.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
                RendererType.EXPANDABLE_BUTTON_CMS.getValue(),
                0
        );
        recyclerView.getRecycledViewPool().setMaxRecycledViews(
                RendererType.EXPANDABLE_TOGGLE_CMS.getValue(),
                0
        );
    }

    @Override
    public void onSuccessChildren(final List<ContentNode> children) {
        super.onSuccessChildren(children);
        initRecycler(children);
    }

    /**
     * Both the base onPreResponse and the hide run 500 ms later, on the thread whose Looper the
     * Handler was created on.
     */
    @Override
    public void onPreResponse() {
        //hide the progress after a short delay
        new Handler().postDelayed(() -> {
            // Inside a lambda, super still means BaseOffersFragment, so this calls the base
            // version instead of recursing.
            super.onPreResponse();
            progressBarContainer.setVisibility(View.GONE);
        }, 500);
    }

    @Override
    public void onPreRequest() {
        super.onPreRequest();
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sticky plus MAIN means a refresh posted before this subscriber registers is still delivered,
     * and on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshRequest(OnRefreshSticky event) {
        // Removing the sticky event first stops it being delivered again on a later registration,
        // which would reload a second time.
        EventBus.getDefault().removeStickyEvent(event);
        startGettingInfo(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_template;
    }
}
