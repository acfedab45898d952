/*
 * Handles the turn-off choice in a conflicted-service popup without contacting the network.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.ConflictedServiceCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;

public class ConflictedServiceInteractor extends BaseInteractor {
    private ConflictedServiceCallback callback;

    public ConflictedServiceInteractor(Context context, ConflictedServiceCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void turnOff() {
        // A placeholder Object signals success immediately on the calling thread.
        callback.onSuccess(new Object());
    }
}
