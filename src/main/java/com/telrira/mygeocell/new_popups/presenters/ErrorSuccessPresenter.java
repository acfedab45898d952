/*
 * Sends one activate or deactivate request for the wrapper's chosen service code and turns the
 * interactor's answer into calls on ErrorSuccessView. activate builds a SetActiveServiceBody from
 * the wrapper, the stored session and the app language. SetActiveServiceInteractor replies through
 * the SetActiveServiceCallback methods, each of which calls onPreResponse and then the matching
 * view method. Once detachListener has run, replies no longer reach the view.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ServiceCodeType;
import com.telrira.mygeocell.networks.model.SetActiveServiceBody;
import com.telrira.mygeocell.networks.model.SetActiveServiceResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.new_popups.callbacks.SetActiveServiceCallback;
import com.telrira.mygeocell.new_popups.interactors.SetActiveServiceInteractor;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.ErrorSuccessView;
import com.telrira.mygeocell.utils.Settings;

import java.util.ArrayList;

public class ErrorSuccessPresenter extends BasePresenter implements SetActiveServiceCallback {

    private SetActiveServiceInteractor interactor;
    private ErrorSuccessView errorSuccessView;

    public ErrorSuccessPresenter(Context context, ErrorSuccessView errorSuccessView) {
        super(context);
        this.errorSuccessView = errorSuccessView;
        interactor = new SetActiveServiceInteractor(context, this);
    }

    /**
     * A null chosen service code type would make the calls below throw NullPointerException.
     * isSetActive is sent as the activate-or-deactivate flag. The friend's number is sent only
     * when the purchase is not for the user, and null otherwise. The method type comes from the
     * caller unchanged.
     */
    public void activate(ServiceCodeTypeWrapper serviceCodeTypeWrapper, MethodType methodType) {
        if (errorSuccessView != null) {
            errorSuccessView.onPreRequest();
            ServiceCodeType serviceCodeType = serviceCodeTypeWrapper.getChosenServiceCodeType();
            Settings settings = Settings.getInstance();
            SetActiveServiceBody body = new SetActiveServiceBody(settings.getUserInformation().getSessionId(),
                    serviceCodeType.getServiceCode(),
                    serviceCodeTypeWrapper.isSetActive(),
                    serviceCodeType.getServiceType().getValue(),
                    serviceCodeTypeWrapper.isChosenForMe() ? null : serviceCodeTypeWrapper.getFriendsNumber(),
                    settings.getLanguage().getStringValue(),
                    methodType,
                    serviceCodeType.getServiceActivationMethod().getValue());
            interactor.setActiveService(body);
        }
    }

    public void detachListener() {
        errorSuccessView = null;
    }

    @Override
    public void onSuccess(String message) {
        if (errorSuccessView != null) {
            errorSuccessView.onPreResponse();
            errorSuccessView.onSuccess(message);
        }
    }

    /**
     * Besides the message, this outcome hands the view the list of conflicting services from the
     * response.
     */
    @Override
    public void onErrorWithList(ArrayList<SetActiveServiceResult.ConflictedServiceModel> data, String message) {
        if (errorSuccessView != null) {
            errorSuccessView.onPreResponse();
            errorSuccessView.onErrorWithList(data, message);
        }
    }

    /**
     * onPending and onErrorRequest are outcomes separate from onFail, and each has its own view
     * method.
     */
    @Override
    public void onPending(String message) {
        if (errorSuccessView != null) {
            errorSuccessView.onPreResponse();
            errorSuccessView.onPending(message);
        }
    }

    @Override
    public void onErrorRequest(String message) {
        if (errorSuccessView != null) {
            errorSuccessView.onPreResponse();
            errorSuccessView.onErrorRequest(message);
        }
    }

    @Override
    public void onFail(String message) {
        if (errorSuccessView != null) {
            errorSuccessView.onPreResponse();
            errorSuccessView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Like onFail, but the code and message are replaced by the generic error_occurred string.
        onFail(context.getString(R.string.error_occurred));
    }
}
