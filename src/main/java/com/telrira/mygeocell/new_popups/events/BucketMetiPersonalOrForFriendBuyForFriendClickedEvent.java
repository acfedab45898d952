/*
 * Event identified by its type; the single boolean argument is stored by BasePopupEvent, not here.
 */
package com.telrira.mygeocell.new_popups.events;

import com.telrira.mygeocell.new_popups.events.base.BasePopupEvent;

public class BucketMetiPersonalOrForFriendBuyForFriendClickedEvent extends BasePopupEvent {
    public BucketMetiPersonalOrForFriendBuyForFriendClickedEvent(boolean value) {
        super(value);
    }
}
