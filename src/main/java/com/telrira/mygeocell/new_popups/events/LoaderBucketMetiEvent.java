/*
 * Event adding no state; the boolean is forwarded unchanged to BasePopupEvent.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class LoaderBucketMetiEvent extends BasePopupEvent {
  public LoaderBucketMetiEvent(boolean value) {
    super(value);
  }
}
