/*
 * Immutable event carrying a JSON string, fixed at construction.
 */
package com.telrira.mygeocell.events;

public class OnShowJSONEvent {
    private final String json;

    public OnShowJSONEvent(String json) {
        this.json = json;
    }
}
