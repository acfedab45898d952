package com.telrira.mygeocell.events;

/**
 * Marker event; only the type is matched by subscribers.
 */
public class OnPinCodeActivationButtonClicked {
    // we send nothing inside it.
}
