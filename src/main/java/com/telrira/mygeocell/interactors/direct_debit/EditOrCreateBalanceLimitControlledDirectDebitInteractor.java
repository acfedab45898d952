/*
 * Sends a create-or-edit request for a balance-limit-controlled direct debit and relays the result
 * to the callback. Context and callback are passed to BaseDirectDebitInteractor by the constructor
 * and read here as inherited fields. No connectivity check precedes the request. The whole typed
 * result object, not an unwrapped model, goes to onSuccess, and both failure paths map to the
 * error_occurred string.
 */
package com.telrira.mygeocell.interactors.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.EditOrCreateBalanceLimitControlledDirectDebitCallback;
import com.telrira.mygeocell.interactors.direct_debit.base.BaseDirectDebitInteractor;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitResult;

public class EditOrCreateBalanceLimitControlledDirectDebitInteractor extends BaseDirectDebitInteractor<EditOrCreateBalanceLimitControlledDirectDebitCallback> {
    public EditOrCreateBalanceLimitControlledDirectDebitInteractor(Context context, EditOrCreateBalanceLimitControlledDirectDebitCallback callback) {
        super(context, callback);
    }

    public void editOrCreateBalanceLimitControlledDirectDebit(EditOrCreateBalanceLimitControlledDirectDebitBody editOrCreateBalanceLimitControlledDirectDebitBody) {
        NetworkCalls.editOrCreateBalanceLimitControlledDirectDebit(editOrCreateBalanceLimitControlledDirectDebitBody, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                // Cast without a guard: a response of another type throws here rather than
                // reaching onFail.
                EditOrCreateBalanceLimitControlledDirectDebitResult result = (EditOrCreateBalanceLimitControlledDirectDebitResult) response;
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // errorCode and errorMsg are dropped, so the user sees the same localized
                // error_occurred text for every server error.
                callback.onFail(context.getString(R.string.error_occurred));
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFail(context.getString(R.string.error_occurred));
            }
        });
    }
}
