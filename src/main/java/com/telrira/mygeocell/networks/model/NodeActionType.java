/*
 * Action codes for a content node. getKey finds a constant by linear scan and returns null for
 * unknown codes. The codes are not contiguous (1 to 5, then 1044 and 1045), so the ordinal cannot
 * stand in for the code.
 */
package com.telrira.mygeocell.networks.model;

import java.io.Serializable;

public enum NodeActionType implements Serializable{
    CALL_SUPPORT(1),
    NO_CANCELATION(2),
    CANCELABLE(3),
    CANCELABLE_WITH_USSD(4),
    BUY(5),
    DIRECT_DEBIT_ADD(1044),
    DIRECT_DEBIT_REMOVE(1045)
    ;

    private int value;

    NodeActionType(int value) {
        this.value = value;
    }


    public static NodeActionType getKey(int i) {
        for (NodeActionType error : NodeActionType.values()) {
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
