/*
 * Holds the Context and BaseCallback that interactor subclasses share, both set once in the
 * constructor, plus a protected constant of 2000 for subclasses.
 */
package com.telrira.mygeocell.new_popups.interactors.base;

import android.content.Context;

import com.telrira.mygeocell.new_popups.callbacks.base.BaseCallback;

public class BaseInteractor {
    protected final int SIMULATION_DELAY = 2000;

    protected Context context;
    protected BaseCallback callback;

    public BaseInteractor(Context context, BaseCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
