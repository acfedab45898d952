/*
 * Field-less event class; its type alone signals the occurrence to receivers.
 */
package com.telrira.mygeocell.new_popups.events;

public class MainMenuButtonClickedEvent {

}
