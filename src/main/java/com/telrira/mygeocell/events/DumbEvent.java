/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.telrira.mygeocell.events;

public class DumbEvent {
}
