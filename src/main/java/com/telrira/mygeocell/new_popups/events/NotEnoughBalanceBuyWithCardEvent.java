/*
 * Event with no own state, handing its boolean to BasePopupEvent.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class NotEnoughBalanceBuyWithCardEvent extends BasePopupEvent {
  public NotEnoughBalanceBuyWithCardEvent(boolean value) {
    super(value);
  }
}
