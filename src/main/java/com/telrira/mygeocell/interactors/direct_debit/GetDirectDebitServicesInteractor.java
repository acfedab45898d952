/*
 * Fetches the list of direct debit services and passes the children of the result's params body to
 * the callback. The connectivity check comes first, and when offline no request is sent and onFail
 * gets no_internet. Error and failure paths call the base listener's handler before reporting
 * error_occurred. The class holds its own context and callback fields rather than extending
 * BaseDirectDebitInteractor.
 */
package com.telrira.mygeocell.interactors.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.GetDirectDebitServicesCallback;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetDirectDebitServicesBody;
import com.telrira.mygeocell.networks.model.GetDirectDebitServicesResult;
import com.telrira.mygeocell.utils.AppUtils;

public class GetDirectDebitServicesInteractor {

    private GetDirectDebitServicesCallback callback;
    private Context context;

    public GetDirectDebitServicesInteractor(Context context, GetDirectDebitServicesCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void getDirectDebitServices(GetDirectDebitServicesBody body) {
        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.getDirectDebitServices(body, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object result) {
                    GetDirectDebitServicesResult response = (GetDirectDebitServicesResult) result;
                    // getChildren is passed through as is, with no null or empty check, so an
                    // empty list reaches onSuccess unchanged. A null params body throws here.
                    callback.onSuccess(response.getParamsBody().getChildren());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // The CustomBaseCallbackListener default runs first with the real code and
                    // message, then the callback receives only the generic string.
                    super.onError(errorCode, errorMsg);
                    callback.onFail(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        } else {
            callback.onFail(context.getString(R.string.no_internet));
        }
    }
}
