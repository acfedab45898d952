/*
 * Declares an empty class, so instances carry no fields or data at all.
 */
package com.telrira.mygeocell.events;

public class OnErrorOccurredEvent {
}
