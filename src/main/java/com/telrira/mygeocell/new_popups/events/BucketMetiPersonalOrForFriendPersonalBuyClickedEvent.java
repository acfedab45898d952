/*
 * Event adding no state of its own; the boolean passes straight to BasePopupEvent.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class BucketMetiPersonalOrForFriendPersonalBuyClickedEvent extends BasePopupEvent {
    public BucketMetiPersonalOrForFriendPersonalBuyClickedEvent(boolean value) {
        super(value);
    }
}
