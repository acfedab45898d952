/*
 * Handles the two payment buttons. Paying with balance shows progress and calls the interactor,
 * whose callbacks clear progress and pass the result or message to the view. Paying with card only
 * notifies the view. All view calls are skipped when no view is attached.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.new_popups.callbacks.BucketMetiCallback;
import com.telrira.mygeocell.new_popups.interactors.BucketMetiInteractor;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.BucketMetiView;

public class BucketMetiPresenter extends BasePresenter implements BucketMetiCallback {

    private BucketMetiInteractor interactor;
    private BucketMetiView bucketMetiView;



    public BucketMetiPresenter(Context context, BucketMetiView bucketMetiView) {
        super(context);
        this.bucketMetiView = bucketMetiView;
        interactor=new BucketMetiInteractor(context,this);
    }

    public void buyWithBalanceClick()
    {
        if (bucketMetiView !=null) {
            bucketMetiView.onPreRequest();
            interactor.buyWithBalance();
          }
    }

    public void buyWithCardClick()
    {
        // Card payment sends no request from here; only onSuccessBuyWithCard is called.
        if (bucketMetiView!=null)
            bucketMetiView.onSuccessBuyWithCard();
    }

    @Override
    public void onSuccess(Object object) {
        if (bucketMetiView!=null) {
            bucketMetiView.onPreResponse();
            bucketMetiView.onSuccess(object);
        }
    }

    @Override
    public void onFail(String message) {
        if (bucketMetiView!=null) {
            bucketMetiView.onPreResponse();
            bucketMetiView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The error code and server text are dropped, and a generic localized message goes through
        // onFail.
        onFail(context.getString(R.string.error_occurred));
    }
}
