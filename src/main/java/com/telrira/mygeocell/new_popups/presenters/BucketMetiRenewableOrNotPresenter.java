/*
 * Handles the choice between a renewable and a one-time purchase. The renewable button shows
 * progress and calls the interactor's primaryClick, and callback results clear progress before
 * reaching the view. The one-time button only notifies the view. View calls are skipped when no
 * view is attached.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.new_popups.callbacks.RenewableOrNotCallback;
import com.telrira.mygeocell.new_popups.interactors.RenewableOrNotInteractor;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.RenewableOrNotView;

public class BucketMetiRenewableOrNotPresenter extends BasePresenter implements RenewableOrNotCallback {

    private RenewableOrNotInteractor interactor;
    private RenewableOrNotView renewableOrNotView;



    public BucketMetiRenewableOrNotPresenter(Context context, RenewableOrNotView renewableOrNotView) {
        super(context);
        this.renewableOrNotView = renewableOrNotView;
        interactor=new RenewableOrNotInteractor(context,this);
    }

    public void renewableClick()
    {
        if (renewableOrNotView !=null) {
            renewableOrNotView.onPreRequest();
            // The renewable choice is the only one sent to the interactor, as its primary action.
            interactor.primaryClick();
          }
    }

    public void oneTimeClick()
    {
        // One-time sends no request here; the view gets onSuccessOneTime directly.
        if (renewableOrNotView!=null)
            renewableOrNotView.onSuccessOneTime();
    }

    @Override
    public void onSuccess(Object object) {
        if (renewableOrNotView !=null) {
            renewableOrNotView.onPreResponse();
            renewableOrNotView.onSuccess(object);
        }
    }

    @Override
    public void onFail(String message) {
        if (renewableOrNotView !=null) {
            renewableOrNotView.onPreResponse();
            renewableOrNotView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // A generic localized error replaces the code and message and is passed through onFail.
        onFail(context.getString(R.string.error_occurred));
    }
}
