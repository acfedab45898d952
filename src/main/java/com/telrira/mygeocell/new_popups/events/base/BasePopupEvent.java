/*
 * Abstract base for popup events that carry a mutable stack flag, set first by each subclass
 * constructor.
 */
package com.telrira.mygeocell.new_popups.events.base;

public abstract class BasePopupEvent {

    protected boolean stack;

    public BasePopupEvent(boolean stack) {
        this.stack = stack;
    }


    public boolean isStack() {
        return stack;
    }

    public void setStack(boolean stack) {
        this.stack = stack;
    }
}
