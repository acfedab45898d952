/*
 * Handles the choice between buying for oneself and buying for a friend. The personal path shows
 * progress and calls the interactor, whose callback results clear progress and then reach the
 * view. The friend path only notifies the view. Every view call is skipped when no view is
 * attached.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.new_popups.callbacks.BucketMetiPersonalOrForFriendCallback;
import com.telrira.mygeocell.new_popups.interactors.BucketMetiPersonalOrForFriendInteractor;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.BucketMetiPersonalOrForFriendView;

public class BucketMetiPersonalOrForFriendPresenter extends BasePresenter implements BucketMetiPersonalOrForFriendCallback {

    private BucketMetiPersonalOrForFriendInteractor interactor;
    private BucketMetiPersonalOrForFriendView bucketMetiPersonalOrForFriendView;



    public BucketMetiPersonalOrForFriendPresenter(Context context, BucketMetiPersonalOrForFriendView bucketMetiPersonalOrForFriendView) {
        super(context);
        this.bucketMetiPersonalOrForFriendView = bucketMetiPersonalOrForFriendView;
        interactor=new BucketMetiPersonalOrForFriendInteractor(context,this);
    }

    public void buyPersonal()
    {
        if (bucketMetiPersonalOrForFriendView!=null) {
            bucketMetiPersonalOrForFriendView.onPreRequest();
            // Runs only with a view attached, so a detached presenter sends no purchase request.
            interactor.buyPersonal();
          }
    }

    public void buyForFriend()
    {
        // No request is sent; the view is only told through onSuccessBuyForFriend.
        if (bucketMetiPersonalOrForFriendView!=null)
            bucketMetiPersonalOrForFriendView.onSuccessBuyForFriend();
    }

    @Override
    public void onSuccess(Object object) {
        if (bucketMetiPersonalOrForFriendView!=null) {
            bucketMetiPersonalOrForFriendView.onPreResponse();
            bucketMetiPersonalOrForFriendView.onSuccess(object);
        }
    }

    @Override
    public void onFail(String message) {
        if (bucketMetiPersonalOrForFriendView!=null) {
            bucketMetiPersonalOrForFriendView.onPreResponse();
            bucketMetiPersonalOrForFriendView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Discards the error code and message in favour of a generic localized text, sent through
        // onFail so onPreResponse still runs.
        onFail(context.getString(R.string.error_occurred));
    }
}
