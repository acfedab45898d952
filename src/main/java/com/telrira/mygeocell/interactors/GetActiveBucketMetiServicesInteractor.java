/*
 * Fetches active services for a method type, like ActiveServicesInteractor but without a
 * cache-reset flag, and reports them to an ActiveBucketMetiServicesInteractorCallback.
 * startGettingInfo reads the session ID from Settings, checks connectivity, then sends one
 * request. A success delivers the params body, and an error or failure delivers a localized
 * generic message.
 */
package com.telrira.mygeocell.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.ActiveBucketMetiServicesInteractorCallback;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetActiveServicesBody;
import com.telrira.mygeocell.networks.model.GetActiveServicesResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class GetActiveBucketMetiServicesInteractor {
    private ActiveBucketMetiServicesInteractorCallback callback;
    private Context context;

    public GetActiveBucketMetiServicesInteractor(Context context, ActiveBucketMetiServicesInteractorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void startGettingInfo(MethodType methodType) {
        // Reads the session from the stored user information, so a user must be logged in before
        // this is called.
        String sessionID = Settings.getInstance().getUserInformation().getSessionId();
        GetActiveServicesBody activeServicesBody = new GetActiveServicesBody(sessionID, methodType);
        // When offline, onError is invoked synchronously with the no-internet text and nothing is
        // sent.
        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.getActiveServices(activeServicesBody, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object object) {
                    // The result's error code is not inspected; whatever params body came back is
                    // passed on.
                    GetActiveServicesResult.ParamsBody params = ((GetActiveServicesResult) object).getParamsBody();
                    callback.onSuccess(params);
                }

                @Override
                public void onError(int errorCode, String errorDescription) {
                    // The base listener runs first; the server's code and description are then
                    // replaced by a generic message.
                    super.onError(errorCode, errorDescription);
                    callback.onError(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    super.onFailure(throwable);
                    callback.onError(context.getString(R.string.error_occurred));
                }
            });
        } else {
            callback.onError(context.getString(R.string.no_internet));
        }
    }
}
