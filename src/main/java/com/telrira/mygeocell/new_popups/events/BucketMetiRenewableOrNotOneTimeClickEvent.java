/*
 * Event type distinguished by class; its constructor forwards the boolean to BasePopupEvent.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class BucketMetiRenewableOrNotOneTimeClickEvent extends BasePopupEvent {
  public BucketMetiRenewableOrNotOneTimeClickEvent(boolean value) {
    super(value);
  }
}
