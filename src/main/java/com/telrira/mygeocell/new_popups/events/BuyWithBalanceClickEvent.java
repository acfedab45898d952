/*
 * Event with no fields of its own, forwarding its boolean to BasePopupEvent.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class BuyWithBalanceClickEvent extends BasePopupEvent {
  public BuyWithBalanceClickEvent(boolean value) {
    super(value);
  }
}
