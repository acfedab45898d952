/*
 * Requests bank page URLs for setting up a direct debit and hands the unwrapped
 * BankTransactionUrlsModel to the callback. It checks connectivity first and, when offline,
 * answers no_internet without sending anything. On success the model is read from the result's
 * params body. On error or failure, the listener's inherited handling runs before callback.onFail
 * gets error_occurred. Context and callback are inherited from BaseDirectDebitInteractor.
 */
package com.telrira.mygeocell.interactors.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.BankPageWithGetUrlCallback;
import com.telrira.mygeocell.interactors.direct_debit.base.BaseDirectDebitInteractor;
import com.telrira.mygeocell.networks.GetBankUrlForDirectDebitBody;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetBankUrlForDirectDebitResult;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.utils.AppUtils;

public class GetBankUrlForDirectDebitInteractor extends BaseDirectDebitInteractor<BankPageWithGetUrlCallback> {
    public GetBankUrlForDirectDebitInteractor(Context context, BankPageWithGetUrlCallback callback) {
        super(context, callback);
    }


    public void getBankUrlForDirectDebit(GetBankUrlForDirectDebitBody bankUrlForDirectDebitBody) {
        // The if and else have no braces, so the whole NetworkCalls statement, anonymous listener
        // included, is the if branch. Adding a statement after it would move the else out of
        // reach.
        if (AppUtils.isNetworkAvailable(context))
            NetworkCalls.getBankUrlForDirectDebit(bankUrlForDirectDebitBody, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object response) {
                    GetBankUrlForDirectDebitResult result = (GetBankUrlForDirectDebitResult) response;
                    // Nothing guards this unwrap: a null params body or a response of another type
                    // throws here instead of reaching onFail.
                    BankTransactionUrlsModel model = result.getParamsBody().getModel();
                    callback.onSuccess(model);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // The CustomBaseCallbackListener handler runs first with the original code and
                    // message; only then does the callback get the generic text.
                    super.onError(errorCode, errorMsg);
                    callback.onFail(context.getString(R.string.error_occurred));
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        else
            callback.onFail(context.getString(R.string.no_internet));
    }

}
