package com.telrira.mygeocell.events;

/**
 * Marker event; only the type is matched by subscribers.
 */
public class OnSettingsChangedEvent {
    // this is just a dumb event without data.
}
