/*
 * Callback with an Object success payload and no added methods.
 */
package com.telrira.mygeocell.new_popups.callbacks;

import com.telrira.mygeocell.new_popups.callbacks.base.BaseCallback;

public interface NotEnoughBalanceCallback extends BaseCallback<Object> {
}
