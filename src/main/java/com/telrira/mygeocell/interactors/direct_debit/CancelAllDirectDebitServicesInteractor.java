/*
 * Cancels every direct debit service in one request and reports the outcome to a callback. The
 * caller builds the interactor with a context and callback, then calls
 * cancelAllDirectDebitServices with a request body. The context serves both for the connectivity
 * check and for looking up messages. Success yields the model unwrapped from the result's params
 * body, and errors, failures and unwrapping exceptions all yield the error_occurred string. With
 * no connection the callback gets no_internet and nothing is sent.
 */
package com.telrira.mygeocell.interactors.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.CancelAllDirectDebitServicesCallback;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.CancelAllDirectDebitServicesBody;
import com.telrira.mygeocell.networks.model.CancelAllDirectDebitServicesResult;
import com.telrira.mygeocell.utils.AppUtils;

public class CancelAllDirectDebitServicesInteractor {

    private CancelAllDirectDebitServicesCallback callback;
    private Context context;

    public CancelAllDirectDebitServicesInteractor(Context context, CancelAllDirectDebitServicesCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void cancelAllDirectDebitServices(CancelAllDirectDebitServicesBody cancelAllDirectDebitServicesBody) {
        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.cancelAllDirectDebitServices(cancelAllDirectDebitServicesBody, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object result) {
                    // The try block covers the cast, both getters and the callback. A result of
                    // another type or a null params body ends in onFail, and so does an exception
                    // thrown by callback.onSuccess itself, after it has started.
                    try {
                        CancelAllDirectDebitServicesResult response = (CancelAllDirectDebitServicesResult) result;
                        DeleteDirectDebitResponseModel responseModel = response.getParamsBody().getModel();
                        callback.onSuccess(responseModel);
                    } catch (Exception e) {
                        callback.onFail(context.getString(R.string.error_occurred));
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // errorCode and errorMsg are ignored, so server errors and transport failures
                    // look the same to the callback.
                    callback.onFail(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable t) {
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        } else {
            callback.onFail(context.getString(R.string.no_internet));
        }
    }

}
