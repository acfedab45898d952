/*
 * Creates or edits a fixed periodic refil direct debit and passes the outcome to the callback. It
 * follows the same shape as the other edit-or-create interactors in this package: the constructor
 * hands context and callback to BaseDirectDebitInteractor, and the request goes out with no
 * connectivity check. The raw typed result reaches onSuccess. Both error and failure report only
 * the error_occurred string.
 */
package com.telrira.mygeocell.interactors.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.EditOrCreateFixedPeriodicRefilDirectDebitCallback;
import com.telrira.mygeocell.interactors.direct_debit.base.BaseDirectDebitInteractor;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.EditOrCreateFixedPeriodicRefilDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateFixedPeriodicRefilDirectDebitResult;

public class EditOrCreateFixedPeriodicRefilDirectDebitInteractor extends BaseDirectDebitInteractor<EditOrCreateFixedPeriodicRefilDirectDebitCallback> {
    public EditOrCreateFixedPeriodicRefilDirectDebitInteractor(Context context, EditOrCreateFixedPeriodicRefilDirectDebitCallback callback) {
        super(context, callback);
    }

    public void editOrCreateFixedPeriodicRefilDirectDebit(EditOrCreateFixedPeriodicRefilDirectDebitBody editOrCreateFixedPeriodicRefilDirectDebitBody) {
        NetworkCalls.editOrCreateFixedPeriodicRefilDirectDebit(editOrCreateFixedPeriodicRefilDirectDebitBody, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                // No try block surrounds this cast, so a response of another type throws before
                // the callback is reached.
                EditOrCreateFixedPeriodicRefilDirectDebitResult result = (EditOrCreateFixedPeriodicRefilDirectDebitResult) response;
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The error code and message from the listener are discarded in favour of the
                // generic localized string.
                callback.onFail(context.getString(R.string.error_occurred));
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFail(context.getString(R.string.error_occurred));
            }
        });
    }
}
