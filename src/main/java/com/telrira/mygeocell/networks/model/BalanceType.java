/*
 * Enum of balance categories, each tied to an integer code from 1 to 7. A map from code to
 * constant is built once in the static block when the class loads.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum BalanceType implements Serializable {

    DATA(1),
    MINUTES(2),
    SMS(3),
    HLR(4),
    TARIFF(5),
    ROAMING_DATA(6),
    INTERNATIONAL_MINUTES(7);

    private static final Map<Integer, BalanceType> map = new HashMap<>();

    static {
        for (BalanceType balanceType : values()) {
            map.put(balanceType.value, balanceType);
        }
    }

    private int value;

    BalanceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code without a constant, for example 8 or a null argument.
     */
    public static BalanceType valueFor(Integer anotherValue) {
        return map.get(anotherValue);
    }

}
