/*
 * Enum of internal banner targets, offers (1) or an arbitrary location (2), with a reverse map
 * filled once at class load.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum BannerInternalDestinationType implements Serializable {

    OFFERS(1),
    ARBITRARY_LOCATION(2);

    private static final Map<Integer, BannerInternalDestinationType> map = new HashMap<>();

    static {
        for (BannerInternalDestinationType serviceState : values()) {
            map.put(serviceState.value, serviceState);
        }
    }

    private int value;

    BannerInternalDestinationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code other than 1 or 2, including null.
     */
    public static BannerInternalDestinationType valueFor(Integer anotherValue) {
        return map.get(anotherValue);
    }

}
