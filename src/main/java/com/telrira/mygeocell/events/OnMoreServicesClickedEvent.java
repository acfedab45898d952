package com.telrira.mygeocell.events;

/**
 * Marker event; only the type is matched by subscribers.
 */
public class OnMoreServicesClickedEvent {
    // we don't send data.
}
