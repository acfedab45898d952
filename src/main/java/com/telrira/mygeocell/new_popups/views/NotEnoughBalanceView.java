/*
 * Base view callbacks with an Object result, plus a second success callback.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.new_popups.views.base.BaseView;

public interface NotEnoughBalanceView extends BaseView<Object> {

    void onSuccessSecondary();
}
