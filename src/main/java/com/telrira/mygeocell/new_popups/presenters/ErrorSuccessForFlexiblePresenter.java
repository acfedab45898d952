/*
 * Sends one request that activates several flexible services at once and passes the outcome to a
 * view. activate collects one service code per special offer in the wrapper and hands the body to
 * ActivateFlexibleServicesInteractor, which answers through the ActivateFlexibleServicesCallback
 * methods below. Every path checks the view for null, so after detachListener a late reply is
 * dropped.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesBody;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesResult;
import com.telrira.mygeocell.new_popups.callbacks.ActivateFlexibleServicesCallback;
import com.telrira.mygeocell.new_popups.interactors.ActivateFlexibleServicesInteractor;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.SpecialOfferWrapper;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.ErrorSuccessForFlexibleView;
import com.telrira.mygeocell.utils.Settings;

import java.util.ArrayList;
import java.util.List;

public class ErrorSuccessForFlexiblePresenter extends BasePresenter implements ActivateFlexibleServicesCallback {

    private ActivateFlexibleServicesInteractor interactor;
    private ErrorSuccessForFlexibleView errorSuccessForFlexibleView;

    public ErrorSuccessForFlexiblePresenter(Context context, ErrorSuccessForFlexibleView errorSuccessForFlexibleView) {
        super(context);
        this.errorSuccessForFlexibleView = errorSuccessForFlexibleView;
        interactor = new ActivateFlexibleServicesInteractor(context, this);
    }

    public void activate(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        // With no view attached, no request is sent and onPreRequest is not called.
        if (errorSuccessForFlexibleView != null) {
            errorSuccessForFlexibleView.onPreRequest();
            ArrayList<String> serviceCodes = new ArrayList<>();
            for (SpecialOfferWrapper specialOfferWrapper : serviceCodeTypeWrapper.getSpecialOfferWrapperList()) {
                // Only the first service code of each offer is used, in list order. Three offers
                // give three codes, and an offer with an empty code list makes get(0) throw
                // IndexOutOfBoundsException.
                serviceCodes.add(specialOfferWrapper.getSpecialOfferModel().getServiceCodeTypes().get(0).getServiceCode());
            }
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            interactor.setActiveService(new ActivateFlexibleServicesBody(sessionId, serviceCodes));
        }
    }

    public void detachListener() {
        errorSuccessForFlexibleView = null;
    }

    @Override
    public void onSuccess(List<ActivateFlexibleServicesResult.ParamsBody.ActivateFlexibleServicesModel> models) {
        if (errorSuccessForFlexibleView != null) {
            // onPreResponse is called before each outcome, pairing with onPreRequest in activate.
            errorSuccessForFlexibleView.onPreResponse();
            errorSuccessForFlexibleView.onSuccess(models);
        }
    }

    @Override
    public void onFail(String message) {
        if (errorSuccessForFlexibleView != null) {
            errorSuccessForFlexibleView.onPreResponse();
            errorSuccessForFlexibleView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The error code and server message are dropped; the view gets the generic error_occurred
        // string through onFail.
        onFail(context.getString(R.string.error_occurred));
    }
}
