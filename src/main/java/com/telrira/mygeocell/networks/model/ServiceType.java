/*
 * Enum of the three service kinds, keyed by integer code, with getKey turning a parsed code back
 * into a constant.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;

//    1 = One time
//    2 = Periodic
//    3 = Togglable
public enum ServiceType implements Serializable {
    ONE_TIME(1),
    PERIODIC(2),
    TOGGLABLE(3);

    private int value;

    ServiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown code such as 0 yields null, and a ServiceCodeType built from that result carries
     * a null type.
     */
    public static ServiceType getKey(int value) {
        for (ServiceType current : values()) {
            if (current.value == value) {
                return current;
            }
        }
        return null;
    }
}
