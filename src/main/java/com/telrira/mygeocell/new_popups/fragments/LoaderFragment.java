/*
 * Shows a loading popup while a presenter decides whether the user's funds cover a service, then
 * reports the outcome on the default EventBus. createInstance stores a ServiceCodeTypeWrapper in
 * the fragment arguments. onCreateView inflates and binds the layout, reads that wrapper back,
 * builds the presenter with this fragment as its LoaderView and calls decide. The presenter
 * answers through the callbacks below: the progress bar is toggled, and the sufficient or
 * insufficient result is posted as an event carrying the model. onDestroy detaches the presenter.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.new_popups.events.LoaderNotEnoughBalanceEvent;
import com.telrira.mygeocell.new_popups.events.LoaderSufficientFundsEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.FundsAreSufficientForServicePresenter;
import com.telrira.mygeocell.new_popups.views.LoaderView;

import org.greenrobot.eventbus.EventBus;

public class LoaderFragment extends BasePopupFragment implements LoaderView{

    /**
     * Bundle key shared by createInstance and onCreateView; both sides must use the same string.
     */
    private static String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private FundsAreSufficientForServicePresenter presenter;

    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;


    public static LoaderFragment createInstance(ServiceCodeTypeWrapper model) {
        LoaderFragment fragment = new LoaderFragment();
        Bundle args = new Bundle();
        args.putSerializable(SERVICE_CODE_TYPE_WRAPPER, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_loader, container, false);
        try {
            // Binding comes first so progressBar is set before the presenter exists and can call
            // onPreRequest or onPreResponse.
            ButterKnife.bind(this, inflate);
            serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            presenter = new FundsAreSufficientForServicePresenter(getContext(), this);
            presenter.decide(serviceCodeTypeWrapper);

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return inflate;
    }

    @Override
    public void navigateToNotEnoughBalanceFragment(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model) {
        // This fragment does not navigate itself: it forwards the insufficient-funds model as an
        // event with a false flag for a subscriber to act on.
        EventBus.getDefault().post(new LoaderNotEnoughBalanceEvent(false, model));
    }

    @Override
    public void onSuccess(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel result) {
        // Posts the result as a LoaderSufficientFundsEvent with a false flag; the next screen is
        // chosen by whoever subscribes.
        EventBus.getDefault().post(new LoaderSufficientFundsEvent(false, result));
    }

    @Override
    public void onPreRequest() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onPreResponse() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if onCreateView failed before creating it, hence the check.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
