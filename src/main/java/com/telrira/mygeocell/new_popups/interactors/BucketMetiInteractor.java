/*
 * Handles the balance purchase choice for a bucket popup without any network call.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.BucketMetiCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;

public class BucketMetiInteractor extends BaseInteractor {
    private BucketMetiCallback callback;

    public BucketMetiInteractor(Context context, BucketMetiCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void buyWithBalance() {
        // A placeholder Object signals success at once, on the calling thread.
        callback.onSuccess(new Object());
    }
}
