/*
 * Submits personal data and reports the result to a SetPersonalDataCallback. setPersonalData
 * checks connectivity, sends the body through NetworkCalls, and turns a zero error code into a
 * SetPersonalDataResultModel for onSuccess. Every other outcome becomes the same localized generic
 * error message: a nonzero code, a bad response shape, a transport error or a failure.
 */
package com.telrira.mygeocell.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.SetPersonalDataCallback;
import com.telrira.mygeocell.model.SetPersonalDataResultModel;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.SetPersonalDataBody;
import com.telrira.mygeocell.networks.model.SetPersonalDataResult;
import com.telrira.mygeocell.utils.AppUtils;

public class SetPersonalDataInteractor {

    private SetPersonalDataCallback callback;
    private Context context;

    public SetPersonalDataInteractor(Context context, SetPersonalDataCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setPersonalData(SetPersonalDataBody setPersonalDataBody) {
        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.setPersonalData(setPersonalDataBody, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        SetPersonalDataResult setPersonalDataResult = (SetPersonalDataResult) object;
                        // Only code 0 counts as success.
                        if (setPersonalDataResult.getErrorCode() == 0) {
                            SetPersonalDataResultModel model = setPersonalDataResult.getParamsBody().getModel();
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
                    // The server's error code and description are discarded.
                    callback.onError(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onError(context.getString(R.string.error_occurred));
                }
            });
        } else {
            // When offline, the request is skipped and onError fires synchronously.
            callback.onError(context.getString(R.string.no_internet));
        }
    }
}
