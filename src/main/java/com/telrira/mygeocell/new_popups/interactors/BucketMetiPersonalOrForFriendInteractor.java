/*
 * Handles the personal-purchase choice for a popup that offers buying for oneself or for a friend,
 * with no network call.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.BucketMetiPersonalOrForFriendCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;

public class BucketMetiPersonalOrForFriendInteractor extends BaseInteractor {
    private BucketMetiPersonalOrForFriendCallback callback;

    public BucketMetiPersonalOrForFriendInteractor(Context context, BucketMetiPersonalOrForFriendCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void buyPersonal() {
        // Success is reported at once with a placeholder Object; nothing is sent or stored.
        callback.onSuccess(new Object());
    }
}
