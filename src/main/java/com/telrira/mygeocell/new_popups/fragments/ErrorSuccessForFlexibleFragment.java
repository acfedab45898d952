/*
 * Shows the results of activating flexible services in a popup, building the request from a
 * ServiceCodeTypeWrapper passed in the fragment arguments. onCreateView binds the views, reads the
 * wrapper, creates an ErrorSuccessForFlexiblePresenter with this fragment as its view, and starts
 * the request. The view callbacks toggle a progress container and add one
 * ErrorSuccessForFlexibleChildLayout row per result model to the bound LinearLayout. Failures post
 * EventBus events rather than showing text here. The main button finishes the host activity, and
 * onDestroy detaches the presenter.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesResult;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.layouts.ui.ErrorSuccessForFlexibleChildLayout;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.ErrorSuccessForFlexiblePresenter;
import com.telrira.mygeocell.new_popups.views.ErrorSuccessForFlexibleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ErrorSuccessForFlexibleFragment extends BasePopupFragment implements ErrorSuccessForFlexibleView {

    /**
     * Bundle key that createInstance writes and onCreateView reads, so the wrapper survives with
     * the fragment's arguments.
     */
    private static final String SERVICE_CODE_TYPE_WRAPPER = "serviceCodeTypeWrapper";
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.progressContainer)
    View progressContainer;
    private ErrorSuccessForFlexiblePresenter presenter;


    /**
     * Stores the wrapper in the arguments bundle rather than in a field, because Android restores
     * arguments when it recreates the fragment.
     */
    public static ErrorSuccessForFlexibleFragment createInstance(ServiceCodeTypeWrapper wrapper) {
        ErrorSuccessForFlexibleFragment fragment = new ErrorSuccessForFlexibleFragment();
        Bundle args = new Bundle();
        args.putSerializable(SERVICE_CODE_TYPE_WRAPPER, wrapper);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_error_success_for_flexible, container, false);
        try {
            // Binding runs first so linearLayout and progressContainer are set before activate()
            // can reach any callback that uses them.
            ButterKnife.bind(this, view);
            // If the fragment was not built by createInstance, getArguments() is null and the
            // NullPointerException lands in the catch below.
            serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            presenter = new ErrorSuccessForFlexiblePresenter(getContext(), this);
            activate();
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }

        return view;
    }

    private void activate() {
        presenter.activate(serviceCodeTypeWrapper);
    }

    @Override
    public void onPreResponse() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPreRequest() {
        progressContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(String msg) {
        // The msg argument is not displayed; only an OnErrorOccurredEvent with no payload is
        // posted.
        EventBus.getDefault().post(new OnErrorOccurredEvent());
    }

    @Override
    public void onSuccess(List<ActivateFlexibleServicesResult.ParamsBody.ActivateFlexibleServicesModel> activateFlexibleServicesModels) {
        // Rows are appended to whatever linearLayout already holds; each model adds one child row,
        // and an empty list adds none.
        for (ActivateFlexibleServicesResult.ParamsBody.ActivateFlexibleServicesModel activateFlexibleServicesModel : activateFlexibleServicesModels) {
            ErrorSuccessForFlexibleChildLayout errorSuccessForFlexibleChildLayout = new ErrorSuccessForFlexibleChildLayout(getContext());
            errorSuccessForFlexibleChildLayout.setModel(activateFlexibleServicesModel);
            linearLayout.addView(errorSuccessForFlexibleChildLayout);
        }
    }


    @OnClick(R.id.mainButton)
    public void onMainButtonClicked() {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if onCreateView failed before creating it, so the null check avoids
        // a crash on teardown.
        if (presenter != null) presenter.detachListener();
    }
}
