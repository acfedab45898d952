/*
 * Marker event carrying only the boolean it passes to BasePopupEvent's constructor.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class BucketMetiRenewableOrNotRenewableClickEvent extends BasePopupEvent {
  public BucketMetiRenewableOrNotRenewableClickEvent(boolean value) {
    super(value);
  }
}
