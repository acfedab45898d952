package com.telrira.mygeocell.events;

/**
 * Marker event; subscribers must reload the selected account themselves.
 */
public class NewAccountSelectedEvent {
    // we don't send inside it any data.
}
