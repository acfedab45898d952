/*
 * Lists HLR service content nodes loaded by HLRServicesPresenter for a method type, with no parent
 * id or other arguments. The base fragment calls startGettingInfo, and the presenter answers
 * through onPreRequest, onPreResponse and onSuccessChildren. Each success builds a new adapter on
 * the recycler view. The progress container is shown when a request starts and hidden 500 ms after
 * the response begins.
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
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.presenters.HLRServicesPresenter;
import com.telrira.mygeocell.templates_package.presenters.OffersPresenter;
import com.telrira.mygeocell.templates_package.views.adapters.TemplateListAdapter;

import java.util.List;

public class HLRServicesFragment extends BaseOffersFragment implements OffersView {
    private static final int DELAY = 2000;

    @BindView(R.id.progressBarContainer)
    FrameLayout progressBarContainer;
    private TemplateListAdapter adapter;

    @Override
    protected OffersPresenter initPresenter() {
        return new HLRServicesPresenter(getContext(), this);
    }

    @Override
    protected void startGettingInfo(boolean isPtrCall) {
        // Unlike the general template screen, the presenter gets only methodType and the
        // pull-to-refresh flag.
        presenter.startGettingInfo(methodType, isPtrCall);
    }

    /**
     * createInstance stores only methodType, so there is nothing more to read.
     */
    @Override
    protected void parseBundle() {

    }

    public static HLRServicesFragment createInstance(MethodType methodType) {
        HLRServicesFragment fragment = new HLRServicesFragment();
        Bundle b = new Bundle();
        b.putSerializable("methodType", methodType);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * A new adapter is built on each call, with the section flag set to true. A pool size of 0 for
     * the two expandable renderer types stops their holders from being reused.
     */
    private void initRecycler(final List<ContentNode> list) {
        adapter = new TemplateListAdapter(getContext(), list, true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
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
     * The base onPreResponse and the hide both run 500 ms later.
     */
    @Override
    public void onPreResponse() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The qualified super is needed inside an anonymous Runnable, where plain super
                // would refer to the Runnable's own superclass.
                HLRServicesFragment.super.onPreResponse();
                progressBarContainer.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Runs the base handling first, then shows the container.
     */
    @Override
    public void onPreRequest() {
        super.onPreRequest();
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_template;
    }

}
