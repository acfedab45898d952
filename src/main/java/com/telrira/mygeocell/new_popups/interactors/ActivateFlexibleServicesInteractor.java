/*
 * Sends a flexible-service activation request and reports the outcome to an
 * ActivateFlexibleServicesCallback. setActiveService first checks connectivity and, when offline,
 * fails at once with the no-internet string. Otherwise NetworkCalls.activateFlexibleServices runs,
 * and its listener maps each outcome. A successful result is converted with the context and passed
 * to onSuccess, a server error is forwarded to onError, and an unsuccessful result, an unreadable
 * response or a transport failure becomes onFail with the generic error string.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesBody;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesResult;
import com.telrira.mygeocell.new_popups.callbacks.ActivateFlexibleServicesCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;
import com.telrira.mygeocell.utils.AppUtils;

public class ActivateFlexibleServicesInteractor extends BaseInteractor {
    /**
     * Held with its specific type so the listener can report through it; the same object is also
     * handed to the base class.
     */
    private ActivateFlexibleServicesCallback callback;

    public ActivateFlexibleServicesInteractor(Context context, ActivateFlexibleServicesCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void setActiveService(ActivateFlexibleServicesBody body) {

        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.activateFlexibleServices(body, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object response) {
                    // The try covers the cast, the flag check, getParamsBody and convert, so a
                    // wrong response type or a null params body ends in onFail rather than an
                    // exception escaping the listener.
                    try {
                        ActivateFlexibleServicesResult result = (ActivateFlexibleServicesResult) response;

                        // When isSuccess() is false the caller gets a generic onFail.
                        if (result.isSuccess()) {
                            callback.onSuccess(result.getParamsBody().convert(context));
                        } else {
                            callback.onFail(context.getString(R.string.error_occurred));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFail(context.getString(R.string.error_occurred));
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // The base listener's own handling runs first; the code and message then reach
                    // the caller unchanged.
                    super.onError(errorCode, errorMessage);
                    callback.onError(errorCode, errorMessage);
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // The Throwable itself is not passed on; the caller only sees the generic
                    // error string.
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        } else callback.onFail(context.getString(R.string.no_internet));

    }
}
