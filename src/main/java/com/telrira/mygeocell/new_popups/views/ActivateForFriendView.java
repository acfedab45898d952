/*
 * View callbacks with a string-list success result, plus callbacks for a phone number or an
 * invalid-number message.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.new_popups.views.base.BaseView;

import java.util.List;

public interface ActivateForFriendView extends BaseView<List<String>> {

    void onSuccessActivate(String phoneNumber);

    void onInvalidPhoneNumber(String message);

    void afterNumberClick(String phoneNumber);

}
