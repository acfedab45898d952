package com.telrira.mygeocell.events;

/**
 * Marker event; only the type is matched by subscribers.
 */
public class OnChangeButtonClickedEvent {
    // we don't send inside it any data.
}
