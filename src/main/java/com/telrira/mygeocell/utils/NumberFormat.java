/*
 * Selects the digit grouping that TextWatcherFactory and number formatting use.
 */
package com.telrira.mygeocell.utils;

public enum NumberFormat {
    TWO_TWO, THREE_THREE
}
