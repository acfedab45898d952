/*
 * Immutable event payload carrying a single flag named showDelete.
 */
package com.telrira.mygeocell.events

 class CardsPageShowDeleteEvent(val showDelete: Boolean)
