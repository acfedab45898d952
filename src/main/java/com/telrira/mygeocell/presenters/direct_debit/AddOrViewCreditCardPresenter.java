/*
 * Cancels every direct debit service for the signed-in user: cancelAllDirectDebitServices sends
 * the current session id through the interactor, and the interactor reports back to this presenter
 * as its callback. The view gets onPreRequest before the request and onPreResponse before the
 * response model or error message, and each step is skipped while the view is null.
 */
package com.telrira.mygeocell.presenters.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.callbacks.direct_debit.CancelAllDirectDebitServicesCallback;
import com.telrira.mygeocell.interactors.direct_debit.CancelAllDirectDebitServicesInteractor;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;
import com.telrira.mygeocell.networks.model.CancelAllDirectDebitServicesBody;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.views.direct_debit.AddOrViewCreditCardView;

public class AddOrViewCreditCardPresenter
        implements CancelAllDirectDebitServicesCallback {

    private Context context;
    private AddOrViewCreditCardView view;
    private CancelAllDirectDebitServicesInteractor interactor;

    public AddOrViewCreditCardPresenter(Context context, AddOrViewCreditCardView view) {
        this.context = context;
        this.view = view;
        // The presenter passes itself as the callback, so the interactor's results arrive in
        // onSuccess and onFail below.
        interactor = new CancelAllDirectDebitServicesInteractor(context, this);
    }

    public void cancelAllDirectDebitServices() {
        if (view != null) {
            view.onPreRequest();
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            interactor.cancelAllDirectDebitServices(new CancelAllDirectDebitServicesBody(sessionId));
        }
    }

    @Override
    public void onSuccess(DeleteDirectDebitResponseModel response) {
        if (view != null) {
            view.onPreResponse();
            view.onSuccess(response);
        }
    }

    @Override
    public void onFail(String error) {
        if (view != null) {
            view.onPreResponse();
            view.onError(error);
        }
    }
}
