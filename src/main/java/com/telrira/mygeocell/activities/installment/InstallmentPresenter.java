/*
 * Links InstallmentView to ActiveServicesInteractor. startGettingInfo shows the loader and starts
 * the interactor. The interactor then reports back through this class's
 * ActiveServicesInteractorCallback methods, and each is forwarded to the view only while one is
 * attached. Once detachListener clears the view, startGettingInfo does nothing and any results
 * that arrive later are dropped.
 */
package com.telrira.mygeocell.activities.installment;

import android.content.Context;

import com.telrira.mygeocell.callbacks.ActiveServicesInteractorCallback;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.interactors.ActiveServicesInteractor;
import com.telrira.mygeocell.networks.model.GetActiveServicesResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.test_shit.ActiveServicesPresenter;

import org.greenrobot.eventbus.EventBus;

public class InstallmentPresenter implements ActiveServicesInteractorCallback, ActiveServicesPresenter {

    private Context context;
    private InstallmentView view;
    private ActiveServicesInteractor interactor;

    public InstallmentPresenter(Context context, InstallmentView view) {
        this.context = context;
        this.view = view;
        // The interactor receives this presenter as its callback, so its success and error results
        // come back to the methods below.
        interactor = new ActiveServicesInteractor(context, this);
    }

    @Override
    public void startGettingInfo(MethodType methodType, boolean showLoader) {
        // With no view attached, no loader is shown and no request is started.
        if (view != null) {
            view.startLoader();
            interactor.startGettingInfo(methodType, showLoader);
        }
    }

    @Override
    public void onSuccess(GetActiveServicesResult.ParamsBody paramsBody) {
        try {
            if (view != null) {
                // The view is called in a fixed order: stop the loader, pre-success hook, the
                // shared fields, then the installment model that fills the list.
                view.stopLoader();
                view.onPreSuccess();
                view.onFieldsLoaded(paramsBody.getFields());
                view.onSuccess(paramsBody.getInstallmentModel());
            }
        } catch (Exception e) {
            // Any exception in that chain, for example from a null paramsBody or from view code,
            // is posted as an OnErrorOccurredEvent on the default EventBus instead of propagating.
            // The view may already be partly updated when this happens.
            EventBus.getDefault().post(new OnErrorOccurredEvent());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        if (view != null) {
            view.onError(error);
        }
    }

    //drops the view reference
    @Override
    public void detachListener() {
        this.view = null;
    }
}
