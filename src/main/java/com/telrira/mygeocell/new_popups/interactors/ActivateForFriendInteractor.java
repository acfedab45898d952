/*
 * Reads the saved recent phone numbers from Settings and hands them straight to an
 * ActivateForFriendCallback, on the calling thread and without any request.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.ActivateForFriendCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;
import com.telrira.mygeocell.utils.Settings;

import java.util.Stack;

public class ActivateForFriendInteractor extends BaseInteractor {
    private ActivateForFriendCallback callback;

    public ActivateForFriendInteractor(Context context, ActivateForFriendCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void getLastNumbers() {
        Stack<String> phoneNumbers = Settings.getInstance().getLastNumbers();

        // The stack goes to onSuccess even when it is empty, unlike RefillBalanceInteractor, which
        // skips the callback in that case.
        callback.onSuccess(phoneNumbers);
    }
}
