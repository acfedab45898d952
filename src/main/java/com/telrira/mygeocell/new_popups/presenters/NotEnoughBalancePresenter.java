/*
 * Drives the low-balance screen. The primary action goes through the interactor, and its answer
 * comes back through onSuccess or onFail. The secondary action goes straight to the view without
 * any request. Each entry point and callback does nothing when the view field is null.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.new_popups.callbacks.NotEnoughBalanceCallback;
import com.telrira.mygeocell.new_popups.interactors.NotEnoughBalanceInteractor;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.NotEnoughBalanceView;

public class NotEnoughBalancePresenter extends BasePresenter implements NotEnoughBalanceCallback {

    private NotEnoughBalanceInteractor interactor;
    private NotEnoughBalanceView notEnoughBalanceView;

    public NotEnoughBalancePresenter(Context context, NotEnoughBalanceView notEnoughBalanceView) {
        super(context);
        this.notEnoughBalanceView = notEnoughBalanceView;
        interactor = new NotEnoughBalanceInteractor(context, this);
    }

    public void primaryClick() {
        if (notEnoughBalanceView != null) {
            // Pairs with the onPreResponse that onSuccess or onFail sends once the interactor
            // answers.
            notEnoughBalanceView.onPreRequest();
            interactor.primaryClick();
        }
    }

    public void secondaryClick() {
        if (notEnoughBalanceView != null)
            notEnoughBalanceView.onSuccessSecondary();
    }

    @Override
    public void onSuccess(Object object) {
        if (notEnoughBalanceView != null) {
            notEnoughBalanceView.onPreResponse();
            notEnoughBalanceView.onSuccess(object);
        }
    }

    @Override
    public void onFail(String message) {
        if (notEnoughBalanceView != null) {
            notEnoughBalanceView.onPreResponse();
            notEnoughBalanceView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Maps any error code to the generic error text and ignores the server message, unlike the
        // refill presenter, which prefers it.
        onFail(context.getString(R.string.error_occurred));
    }
}
