/*
 * Handles the personal-purchase choice of a personal-or-for-friend popup with no network call.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.PersonalOrForFriendCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;

public class PersonalOrForFriendInteractor extends BaseInteractor {
    private PersonalOrForFriendCallback callback;

    public PersonalOrForFriendInteractor(Context context, PersonalOrForFriendCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void buyPersonal() {
        // Success is reported immediately with a placeholder Object.
        callback.onSuccess(new Object());
    }
}
