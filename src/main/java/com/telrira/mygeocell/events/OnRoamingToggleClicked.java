/*
 * Holds one boolean fixed at construction, which is read back through showLoader(), a method
 * sharing the field's name.
 */
package com.telrira.mygeocell.events;

public class OnRoamingToggleClicked {
    private boolean showLoader;

    public OnRoamingToggleClicked(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public boolean showLoader() {
        return showLoader;
    }
}
