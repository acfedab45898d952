/*
 * Fetches the bank page URLs for setting up a direct debit. getBankUrlForDirectDebit sends the
 * session id through the interactor, which calls back into onSuccess with the URL model or into
 * onFail with an error text. Each step is skipped when the view is null.
 */
package com.telrira.mygeocell.presenters.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.callbacks.direct_debit.BankPageWithGetUrlCallback;
import com.telrira.mygeocell.interactors.direct_debit.GetBankUrlForDirectDebitInteractor;
import com.telrira.mygeocell.networks.GetBankUrlForDirectDebitBody;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.views.direct_debit.BankPageWithGetUrlView;

public class BankPageWithPageWithGetUrlPresenter implements BankPageWithGetUrlCallback {


    private Context context;
    private BankPageWithGetUrlView view;
    private GetBankUrlForDirectDebitInteractor interactor;

    public BankPageWithPageWithGetUrlPresenter(Context context, BankPageWithGetUrlView view) {
        this.context = context;
        this.view = view;
        interactor = new GetBankUrlForDirectDebitInteractor(context, this);
    }

    public void getBankUrlForDirectDebit() {
        if (view != null) {
            view.onPreRequest();
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            // The session id is read from the shared Settings user information when the request is
            // made, not when the presenter is built.
            interactor.getBankUrlForDirectDebit(new GetBankUrlForDirectDebitBody(sessionId));
        }
    }

    @Override
    public void onSuccess(BankTransactionUrlsModel response) {
        if (view != null) {
            view.onPreResponse();
            view.onSuccess(response);
        }
    }

    @Override
    public void onFail(String error) {
        if (view != null) {
            view.onPreResponse();
            view.onError(error);
        }
    }
}
