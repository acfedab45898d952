package com.telrira.mygeocell.events;

/**
 * No fields; the name marks it as sticky for late subscribers.
 */
public class OnRefreshSticky {
    // we don't send data inside it.
}
