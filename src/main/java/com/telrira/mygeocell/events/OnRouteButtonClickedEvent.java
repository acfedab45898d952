package com.telrira.mygeocell.events;

/**
 * Marker event; only the type is matched by subscribers.
 */
public class OnRouteButtonClickedEvent {
    // this is just a dumb event because no data is passed from here.
}
