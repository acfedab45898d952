/*
 * Immutable event payload pairing a success flag with a message string.
 */
package com.telrira.mygeocell.events

class BuyWithCardErrorOrSuccessPageEvent (val success: Boolean, val message: String)
