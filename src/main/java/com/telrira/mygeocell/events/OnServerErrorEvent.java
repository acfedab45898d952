/*
 * Immutable event that carries a server error message, fixed when the event is built.
 */
package com.telrira.mygeocell.events;

public class OnServerErrorEvent {
    private final String message;

    public OnServerErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
