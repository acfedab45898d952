/*
 * Lists content nodes under a given parent id through TemplatePresenter, with or without sections.
 * parseBundle reads showSections and parentId. initPresenter passes parentId into the presenter's
 * constructor, while startGettingInfo sends only methodType and the refresh flag, so the parent is
 * fixed once the presenter exists. Each children result rebuilds the adapter, and the progress
 * container is hidden one second after the response begins.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.presenters.OffersPresenter;
import com.telrira.mygeocell.templates_package.presenters.TemplatePresenter;
import com.telrira.mygeocell.templates_package.views.adapters.TemplateListAdapter;

import java.util.List;

public class TemplateFragment extends BaseOffersFragment implements OffersView {

    @BindView(R.id.progressBarContainer)
    FrameLayout progressBarContainer;
    /**
     * Rebuilt on each onSuccessChildren.
     */
    TemplateListAdapter adapter;

    /**
     * False when "showSections" is absent; passed to the adapter to choose sectioned display.
     */
    private boolean showSections;
    /**
     * A primitive, so a missing argument reads as 0.
     */
    private int parentId;

    /**
     * parentId is stored with putInt, which matches getInt in parseBundle.
     */
    public static TemplateFragment createInstance(boolean showSections, MethodType methodType, int parentId) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle b = new Bundle();
        b.putBoolean("showSections", showSections);
        b.putSerializable("methodType", methodType);
        b.putInt("parentId", parentId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * parentId is read once, here, when the presenter is built; if parseBundle has not run yet,
     * the presenter gets 0.
     */
    @Override
    protected OffersPresenter initPresenter() {
        return new TemplatePresenter(getContext(), this, parentId);
    }

    @Override
    protected void startGettingInfo(boolean isPtrCall) {
        presenter.startGettingInfo(methodType, isPtrCall);
    }

    @Override
    protected void parseBundle() {
        // Reads from the base's bundle field rather than from getArguments().
        showSections = this.bundle.getBoolean("showSections", false);
        parentId = this.bundle.getInt("parentId");

    }

    /**
     * Delegates unchanged to the base.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initRecycler(final List<ContentNode> list) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new TemplateListAdapter(getContext(), list, showSections);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccessChildren(final List<ContentNode> children) {
        super.onSuccessChildren(children);
        initRecycler(children);
    }

    /**
     * The base onPreResponse and the hide both run 1000 ms later, twice the delay of the general
     * and HLR fragments.
     */
    @Override
    public void onPreResponse() {
        //hide the progress after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TemplateFragment.super.onPreResponse();
                progressBarContainer.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onPreRequest() {
        // The container is shown before the base onPreRequest runs, the reverse order of the other
        // fragments here.
        progressBarContainer.setVisibility(View.VISIBLE);
        super.onPreRequest();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_template;
    }

}
