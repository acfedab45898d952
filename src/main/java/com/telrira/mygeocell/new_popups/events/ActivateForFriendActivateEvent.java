/*
 * Posted when a friend's phone number is chosen. It holds that number next to the boolean passed
 * to BasePopupEvent; PopupActivity.onFriendsNumberChosen reads both.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class ActivateForFriendActivateEvent extends BasePopupEvent {
  private String phoneNumber;

  public ActivateForFriendActivateEvent(boolean value, String phoneNumber) {
    super(value);
    this.phoneNumber = phoneNumber;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }
}
