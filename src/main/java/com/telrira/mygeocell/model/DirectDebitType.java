/*
 * Direct debit kinds, each tied to a fixed integer code.
 */
package com.telrira.mygeocell.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum DirectDebitType implements Serializable {
    BALANCE_LIMIT_CONTROL(0),
    FIXED_PERIODIC_REFILL(1),
    METI(2);

    private int value;
    /**
     * Reverse lookup from code to constant, filled once when the enum class is initialized.
     */
    private static final Map<Integer, DirectDebitType> map =
        new HashMap<Integer, DirectDebitType>();
    static {
        for (DirectDebitType directDebitType : DirectDebitType.values()) {
            map.put(directDebitType.value, directDebitType);
        }
    }

    DirectDebitType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for an unknown code or a null argument, for example valueFor(3).
     */
    public static DirectDebitType valueFor(Integer value) {
        return map.get(value);
    }
}
