/*
 * Handles the two buttons of a not-enough-balance popup; only the primary one reports back, with
 * no network call.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.NotEnoughBalanceCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;

public class NotEnoughBalanceInteractor extends BaseInteractor {
    private NotEnoughBalanceCallback callback;

    public NotEnoughBalanceInteractor(Context context, NotEnoughBalanceCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void primaryClick() {
        // A placeholder Object signals success at once.
        callback.onSuccess(new Object());
    }

    public void secondaryClick() {

    }
}
