/*
 * View callbacks with an Object result, visibility states for two buttons and a one-time success.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.new_popups.views.base.BaseView;

public interface RenewableOrNotView extends BaseView<Object> {
    //buttons states
    void applyButtonStates(boolean firstButtonVisibility, boolean secondButtonVisibility);

    void onSuccessOneTime();

}
