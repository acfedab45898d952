/*
 * Holds one MenuItem given at construction. The field is package-private rather than final, so
 * code in the same package can reassign it.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.view.menu.MenuItem;

public class OnMenuItemClickedEvent {
    MenuItem menuItem;

    public OnMenuItemClickedEvent(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }
}
