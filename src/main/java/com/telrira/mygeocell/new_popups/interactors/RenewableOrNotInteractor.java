/*
 * Handles the primary button of a renewable-or-not popup with no network call.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.RenewableOrNotCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;

public class RenewableOrNotInteractor extends BaseInteractor {
    private RenewableOrNotCallback callback;

    public RenewableOrNotInteractor(Context context, RenewableOrNotCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void primaryClick() {
        // Reports success immediately with a placeholder Object.
        callback.onSuccess(new Object());
    }
}
