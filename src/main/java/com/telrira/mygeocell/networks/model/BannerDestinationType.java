/*
 * Enum of banner destination kinds, internal (1) or external (2), with a code-to-constant map
 * filled once in the static block.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum BannerDestinationType implements Serializable {

    INTERNAL(1),
    EXTERNAL(2);

    private static final Map<Integer, BannerDestinationType> map = new HashMap<>();

    static {
        for (BannerDestinationType serviceState : values()) {
            map.put(serviceState.value, serviceState);
        }
    }

    private int value;

    BannerDestinationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 1 or 2, or null, yields null, so callers must handle a missing
     * destination.
     */
    public static BannerDestinationType valueFor(Integer anotherValue) {
        return map.get(anotherValue);
    }

}
