/*
 * Sends a do-not-disturb setting for company registration and reports either success with a
 * BaseSuccessModel or a localized error string. setDoNotDisturbForCompanyRegistration checks
 * connectivity, then NetworkCalls answers with success, error or failure. Every non-success path,
 * including a nonzero server error code, reports the same generic message.
 */
package com.telrira.mygeocell.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.SetDoNotDisturbForCompanyRegistrationCallback;
import com.telrira.mygeocell.model.BaseSuccessModel;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.SetDoNotDisturbForCompanyRegistrationBody;
import com.telrira.mygeocell.networks.model.SetDoNotDisturbForCompanyRegistrationResult;
import com.telrira.mygeocell.utils.AppUtils;

public class SetDoNotDisturbForCompanyRegistrationInteractor {

    private SetDoNotDisturbForCompanyRegistrationCallback callback;
    private Context context;

    public SetDoNotDisturbForCompanyRegistrationInteractor(Context context, SetDoNotDisturbForCompanyRegistrationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setDoNotDisturbForCompanyRegistration(SetDoNotDisturbForCompanyRegistrationBody setDoNotDisturbForCompanyRegistrationBody) {
        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.setDoNotDisturbForCompanyRegistration(setDoNotDisturbForCompanyRegistrationBody, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        SetDoNotDisturbForCompanyRegistrationResult result = (SetDoNotDisturbForCompanyRegistrationResult) object;
                        // 0 is the success code; any other code gets the generic message, not the
                        // server's descriptions as in ConfirmCompanyInteractor.
                        if (result.getErrorCode() == 0) {
                            BaseSuccessModel model = result.getParamsBody().getModel();
                            callback.onSuccess(model);
                        } else {
                            callback.onError(context.getString(R.string.error_occurred));
                        }
                    } catch (Exception e) {
                        callback.onError(context.getString(R.string.error_occurred));
                    }
                }

                @Override
                public void onError(int errorCode, String errorDescription) {
                    // Neither the error code nor the description reaches the callback.
                    callback.onError(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onError(context.getString(R.string.error_occurred));
                }
            });
        } else {
            // When offline, nothing is sent and the callback hears about it before this method
            // returns.
            callback.onError(context.getString(R.string.no_internet));
        }
    }
}
