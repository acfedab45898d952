package com.telrira.mygeocell.events;

/**
 * Marker event; no count is carried, only the signal.
 */
public class OnNotificationsIncrementedEvent {
    // this is just a dumb event without data.
}
