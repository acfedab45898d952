package com.telrira.mygeocell.events;

/**
 * Marker event; only the type is delivered.
 */
public class OnFingerPrintAuthorizedEvent {
    // no data is sent in this event.
}
