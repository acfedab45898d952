/*
 * Event known by its class alone; its boolean is forwarded unchanged to BasePopupEvent.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class BucketMetiBuyWithBalanceClickEvent extends BasePopupEvent {
  public BucketMetiBuyWithBalanceClickEvent(boolean value) {
    super(value);
  }
}
