/*
 * Holds the Context that subclasses use, for example to read string resources.
 */
package com.telrira.mygeocell.new_popups.presenters.base;

import android.content.Context;

public class BasePresenter {
    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }
}
