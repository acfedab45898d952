/*
 * Creates or edits a bucket Meti direct debit through NetworkCalls and reports back through the
 * callback inherited from BaseDirectDebitInteractor. The typed
 * EditOrCreateBucketMetiDirectDebitResult is passed to onSuccess without being unwrapped. Error
 * and failure both produce the error_occurred string. No connectivity check runs before the
 * request.
 */
package com.telrira.mygeocell.interactors.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.EditOrCreateBucketMetiDirectDebitCallback;
import com.telrira.mygeocell.interactors.direct_debit.base.BaseDirectDebitInteractor;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitResult;

public class EditOrCreateBucketMetiDirectDebitInteractor extends BaseDirectDebitInteractor<EditOrCreateBucketMetiDirectDebitCallback> {
    public EditOrCreateBucketMetiDirectDebitInteractor(Context context, EditOrCreateBucketMetiDirectDebitCallback callback) {
        super(context, callback);
    }

    /**
     * Both error paths ignore their arguments and send the same string, so the callback cannot
     * tell a server error from a transport failure.
     */
    public void editOrCreateBucketMetiDirectDebit(EditOrCreateBucketMetiDirectDebitBody editOrCreateBucketMetiDirectDebitBody) {
        NetworkCalls.editOrCreateBucketMetiDirectDebit(editOrCreateBucketMetiDirectDebitBody, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                // Unchecked cast; a mismatched response type throws here instead of calling
                // onFail.
                EditOrCreateBucketMetiDirectDebitResult result = (EditOrCreateBucketMetiDirectDebitResult) response;
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFail(context.getString(R.string.error_occurred));
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFail(context.getString(R.string.error_occurred));
            }
        });
    }
}
