/*
 * Shows a vertical list of roaming offers for one country, fetched by this class's own presenter
 * for a model passed in the fragment arguments. createInstance stores the model and a sections
 * flag, parseBundle reads them back, and startGettingInfo hands the model to the presenter. When
 * children arrive, a fresh adapter is built over them. A progress overlay is shown before each
 * request and hidden one second after the response begins, and onDestroy detaches the presenter's
 * listener.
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
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment;
import com.telrira.mygeocell.templates_package.fragments.views.OffersView;
import com.telrira.mygeocell.templates_package.models.CountrySpecificRoamingOffersModel;
import com.telrira.mygeocell.templates_package.presenters.CountrySpecificRoamingOffersPresenter;
import com.telrira.mygeocell.templates_package.presenters.OffersPresenter;
import com.telrira.mygeocell.templates_package.views.adapters.TemplateListAdapter;

import java.util.List;

public class CountrySpecificRoamingOffersFragment extends BaseOffersFragment implements OffersView {

    private boolean showSections;
    TemplateListAdapter adapter;
    private CountrySpecificRoamingOffersPresenter presenter;
    @BindView(R.id.progressBarContainer)
    FrameLayout progressBarContainer;
    private CountrySpecificRoamingOffersModel model;


    /**
     * Instances built here always carry showSections as true; parseBundle falls back to false only
     * when the arguments lack that key.
     */
    public static CountrySpecificRoamingOffersFragment createInstance(CountrySpecificRoamingOffersModel model) {
        CountrySpecificRoamingOffersFragment fragment = new CountrySpecificRoamingOffersFragment();
        Bundle args = new Bundle();
        args.putBoolean("showSections", true);
        args.putSerializable("roaming_offers_model", model);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected OffersPresenter initPresenter() {
        // The presenter is kept in this class's own field, which startGettingInfo and onDestroy
        // use; the value handed back to the caller is null.
        presenter = new CountrySpecificRoamingOffersPresenter(getContext(), this);
        return null;
    }


    @Override
    protected void startGettingInfo(boolean refresh) {
        // the request needs the model, so delegate to the overload below
        startGettingInfo(model, refresh);
    }

    /**
     * extension to parent class method {@link BaseOffersFragment#startGettingInfo(boolean)}
     *
     * @param model   model
     * @param refresh refresh data
     */
    protected void startGettingInfo(CountrySpecificRoamingOffersModel model, boolean refresh) {
        // The model comes from parseBundle and is null if the arguments held no entry under its
        // key.
        presenter.startGettingInfo(model, refresh);
    }


    @Override
    protected void parseBundle() {
        showSections = bundle.getBoolean("showSections", false);
        model = (CountrySpecificRoamingOffersModel) bundle.getSerializable("roaming_offers_model");
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_template;
    }


    /**
     * Each call builds a new adapter and layout manager, so a later batch of children replaces the
     * previous list rather than merging into it.
     */
    private void initRecycler(List<ContentNode> contentNodes) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new TemplateListAdapter(getContext(), contentNodes, showSections);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onSuccessChildren(List<ContentNode> contentNodes) {
        super.onSuccessChildren(contentNodes);
        initRecycler(contentNodes);
    }

    @Override
    public void onPreResponse() {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                CountrySpecificRoamingOffersFragment.super.onPreResponse();
                progressBarContainer.setVisibility(View.GONE);
            }
        }, 1000);

    }


    @Override
    public void onPreRequest() {
        // The overlay is made visible before the parent's pre-request handling runs.
        progressBarContainer.setVisibility(View.VISIBLE);
        super.onPreRequest();
    }


    @Override
    public void onDestroy() {
        // presenter is still null if initPresenter never ran, hence the check before detaching.
        if (presenter != null) {
            presenter.detachListener();
        }
        super.onDestroy();


    }
}
