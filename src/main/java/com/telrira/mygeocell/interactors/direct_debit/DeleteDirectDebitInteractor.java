/*
 * Deletes one direct debit through NetworkCalls and forwards the whole DeleteDirectDebitResult to
 * the callback's onSuccessDelete. When the call reports an error or failure, onFailDelete gets the
 * error_occurred string instead. The request is sent without a connectivity check.
 */
package com.telrira.mygeocell.interactors.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.DeleteDirectDebitCallback;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.DeleteDirectDebitBody;
import com.telrira.mygeocell.networks.model.DeleteDirectDebitResult;

public class DeleteDirectDebitInteractor {
    private DeleteDirectDebitCallback callback;
    private Context context;

    public DeleteDirectDebitInteractor(Context context, DeleteDirectDebitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void deleteDirectDebit(DeleteDirectDebitBody deleteDirectDebitBody) {
        NetworkCalls.deleteDirectDebit(deleteDirectDebitBody, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                // The cast is not guarded: a response of any other type throws ClassCastException
                // here, outside any try block, and the callback is never told.
                DeleteDirectDebitResult result = (DeleteDirectDebitResult) response;
                callback.onSuccessDelete(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailDelete(context.getString(R.string.error_occurred));
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailDelete(context.getString(R.string.error_occurred));
            }
        });
    }
}
