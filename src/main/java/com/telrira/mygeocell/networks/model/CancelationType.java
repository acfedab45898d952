/*
 * Enum of the ways a service can be cancelled, with integer codes 0 to 3 and no reverse lookup.
 */
package com.telrira.mygeocell.networks.model;

public enum CancelationType {

    CALL_SUPPORT(0),
    NO_CANCELATION(1),
    CANCELABLE(2),
    CANCELABLE_WITH_USSD(3);

    private int value;

    CancelationType(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
