/*
 * Lists tariff content nodes loaded by TariffPresenter for a method type, inflating
 * fragment_tariff. The base fragment starts the load. onPreRequest shows progressBarBackground,
 * and onPreResponse hides it at once with no delay. Each onSuccessChildren replaces the adapter
 * with one over the new list.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.os.Bundle;
import android.view.View;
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
import com.telrira.mygeocell.templates_package.presenters.TariffPresenter;
import com.telrira.mygeocell.templates_package.views.adapters.TemplateListAdapter;

import java.util.List;

public class TariffFragment extends BaseOffersFragment implements OffersView {

    /**
     * Must exist in fragment_tariff; the binding fails without it.
     */
    @BindView(R.id.progressBarBackground)
    FrameLayout progressBarBackground;

    private TemplateListAdapter adapter;

    @Override
    protected OffersPresenter initPresenter() {
        return new TariffPresenter(getContext(), this);
    }

    @Override
    protected void startGettingInfo(boolean isPtrCall) {
        presenter.startGettingInfo(methodType, isPtrCall);
    }

    /**
     * createInstance stores only methodType, so there is nothing more to read.
     */
    @Override
    protected void parseBundle() {

    }

    public static TariffFragment createInstance(MethodType methodType) {
        TariffFragment fragment = new TariffFragment();
        Bundle b = new Bundle();
        b.putSerializable("methodType", methodType);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The section flag is fixed to true, and unlike the general template list, the recycled-view
     * pool keeps its default sizes.
     */
    private void initRecycler(final List<ContentNode> list) {
        adapter = new TemplateListAdapter(getContext(), list, true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSuccessChildren(final List<ContentNode> children) {
        super.onSuccessChildren(children);
        initRecycler(children);
    }

    /**
     * Hides the background immediately, together with the base onPreResponse.
     */
    @Override
    public void onPreResponse() {
        super.onPreResponse();
        progressBarBackground.setVisibility(View.GONE);
    }

    @Override
    public void onPreRequest() {
        super.onPreRequest();
        progressBarBackground.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tariff;
    }
}
