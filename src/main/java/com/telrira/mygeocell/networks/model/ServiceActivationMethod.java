/*
 * Activation method codes for a service; getKey finds a code by scanning the constants and returns
 * null when none matches, so callers must handle null.
 */
package com.telrira.mygeocell.networks.model;

public enum ServiceActivationMethod {

    STANDARD(1),
    NON_STANDARD(2),
    SILKNET_PROMO(3)
    ;

    private int value;

    ServiceActivationMethod(int value) {
        this.value = value;
    }


    public static ServiceActivationMethod getKey(int i) {
        for (ServiceActivationMethod error : ServiceActivationMethod.values()) {
            if (error.value == i) {
                return error;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
