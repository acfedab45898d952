/*
 * Immutable event payload holding a number string, an amount and an isMobile flag.
 */
package com.telrira.mygeocell.events

class FillBalanceEvent(val number: String, val amount: Double, val isMobile: Boolean)
