/*
 * Enum of in-app sections a banner can point to, each with an integer code from 1 to 14. A static
 * map is built at class load for reverse lookup by code.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum BannerInternalArbitraryLocation implements Serializable {

    INTERNET(1),
    MINUTES(2),
    INTERNATIONAL(3),
    SMS(4),
    UNLIMITED(5),
    ACTIVE_UNLIMITED(6),
    METI(7),
    ACTIVE_METI(8),
    ROAMING(9),
    INSTALLMENT(10),
    DIRECT_DEBIT(11),
    OTHER_NUMBERS(12),
    SERVICES(13),
    ACTIVE_TARIFFS(14);

    /**
     * Filled once in the static block and only read afterwards. If two constants shared a code,
     * the later one would replace the earlier in the map.
     */
    private static final Map<Integer, BannerInternalArbitraryLocation> map = new HashMap<>();

    static {
        for (BannerInternalArbitraryLocation serviceState : values()) {
            map.put(serviceState.value, serviceState);
        }
    }

    private int value;

    BannerInternalArbitraryLocation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for codes outside 1 to 14 and for a null argument.
     */
    public static BannerInternalArbitraryLocation valueFor(Integer anotherValue) {
        return map.get(anotherValue);
    }

}
