package com.telrira.mygeocell.events;

/**
 * alarms the app that language has changed.
 */
public class OnLanguageChangedEvent {
    // we don't send inside it any data.
}
