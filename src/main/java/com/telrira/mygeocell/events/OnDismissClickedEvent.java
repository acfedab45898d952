/*
 * Carries a single fragment tag string, fixed at construction and read through getFragmentTag. No
 * setter exists.
 */
package com.telrira.mygeocell.events;

public class OnDismissClickedEvent {
    private String fragmentTag;
    public OnDismissClickedEvent(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }
}
