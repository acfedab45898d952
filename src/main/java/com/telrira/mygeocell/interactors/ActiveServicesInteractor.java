/*
 * Fetches the user's active services for a given method type and reports them to a callback.
 * startGettingInfo builds the request body from the session stored in Settings and checks
 * connectivity first. It then maps the network listener's three outcomes onto the callback's
 * success and error methods. Error reports carry localized generic messages rather than the
 * server's description.
 */
package com.telrira.mygeocell.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.ActiveServicesInteractorCallback;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetActiveServicesBody;
import com.telrira.mygeocell.networks.model.GetActiveServicesResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

public class ActiveServicesInteractor {
    private ActiveServicesInteractorCallback callback;
    private Context context;

    public ActiveServicesInteractor(Context context, ActiveServicesInteractorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void startGettingInfo(MethodType methodType, boolean isResetCache) {
        // A logged-in user is required, since the session ID comes from the stored user
        // information.
        String sessionID = Settings.getInstance().getUserInformation().getSessionId();
        GetActiveServicesBody activeServicesBody = new GetActiveServicesBody(sessionID, methodType);
        // The cache-reset flag travels on the request body.
        activeServicesBody.setResetCache(isResetCache);
        if (AppUtils.isNetworkAvailable(context)) {
            // Without connectivity no request is sent, and the callback gets the no-internet
            // message at once, on the calling thread.
            NetworkCalls.getActiveServices(activeServicesBody, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object object) {
                    // The result's error code is not checked here, so the params body is passed on
                    // as returned.
                    GetActiveServicesResult.ParamsBody params = ((GetActiveServicesResult) object).getParamsBody();
                    callback.onSuccess(params);
                }

                @Override
                public void onError(int errorCode, String errorDescription) {
                    // The base listener's handling runs first; the callback then gets a generic
                    // message, and errorDescription is not forwarded.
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
