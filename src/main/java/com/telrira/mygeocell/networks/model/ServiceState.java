/*
 * Enum of service states, each with an integer wire code; getKey maps a code back to its constant.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;

public enum ServiceState implements Serializable {
    ACTIVE(1),
    INACTIVE(2),
    PAUSED(3),
    UNDEFINED(5324);

    private int value;

    ServiceState(int value) {
        this.value = value;
    }

    /**
     * Linear scan over all constants; any unlisted code, such as 4, returns null rather than
     * UNDEFINED.
     */
    public static ServiceState getKey(int value) {
        for (ServiceState current : values()) {
            if (current.value == value) {
                return current;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
