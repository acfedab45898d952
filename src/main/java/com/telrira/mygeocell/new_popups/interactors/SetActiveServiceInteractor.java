/*
 * Sends a service activation request and maps the server's activation status to one of several
 * SetActiveServiceCallback outcomes. setActiveService checks connectivity first and, when offline,
 * reports onFail with the no-internet string. Otherwise NetworkCalls.setActiveService runs. A
 * reply that arrives goes to success, conflict list, pending or request-error handlers, each given
 * the model's first title. A server error goes to onError, and a transport failure becomes onFail
 * with the generic error string.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.ServiceActivationStatus;
import com.telrira.mygeocell.networks.model.SetActiveServiceBody;
import com.telrira.mygeocell.networks.model.SetActiveServiceResult;
import com.telrira.mygeocell.new_popups.callbacks.SetActiveServiceCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;
import com.telrira.mygeocell.utils.AppUtils;

public class SetActiveServiceInteractor extends BaseInteractor {
    private SetActiveServiceCallback callback;

    public SetActiveServiceInteractor(Context context, SetActiveServiceCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void setActiveService(SetActiveServiceBody body) {

        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.setActiveService(body, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object response) {
                    // The model is taken from the response without a try or null checks.
                    SetActiveServiceResult.SetActiveServiceModel setActiveServiceModel = ((SetActiveServiceResult) response).getParamsBody().getModel();

                    // Order matters: SUCCESS wins even when conflicts are listed, and conflicts
                    // are checked before PENDING, so a pending status with conflicts goes to
                    // onErrorWithList.
                    if (setActiveServiceModel.getServiceActivationStatus() == ServiceActivationStatus.SUCCESS) {
                        callback.onSuccess(setActiveServiceModel.getTitle1());
                    } else if (setActiveServiceModel.hasConflictedServices()) {
                        callback.onErrorWithList(setActiveServiceModel.getConflictedServices(), setActiveServiceModel.getTitle1());
                    } else if (setActiveServiceModel.getServiceActivationStatus() == ServiceActivationStatus.PENDING) {
                        callback.onPending(setActiveServiceModel.getTitle1());
                    } else {
                        // Any other status, with no conflicts, lands here.
                        callback.onErrorRequest(setActiveServiceModel.getTitle1());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    callback.onError(errorCode, errorMessage);
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // The Throwable is not forwarded; only the generic error string reaches the
                    // caller.
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        } else callback.onFail(context.getString(R.string.no_internet));

    }
}
