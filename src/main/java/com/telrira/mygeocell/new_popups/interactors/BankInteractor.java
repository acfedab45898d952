/*
 * Binds a BankCallback to the base interactor with the given context; it defines no operations, so
 * nothing here invokes the callback.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.BankCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;

public class BankInteractor extends BaseInteractor {
    private BankCallback callback;

    public BankInteractor(Context context, BankCallback callback) {
        super(context, callback);
        this.callback = callback;
    }
}
