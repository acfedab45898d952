package com.telrira.mygeocell.events;

/**
 * No fields; the name marks it for sticky posting, so late subscribers still receive it.
 */
public class OnAutoLogoutTimedOutStickyEvent {
    // we don't send inside it any data.
}
