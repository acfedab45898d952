/*
 * Enum pairing three service statuses with the integer codes 1 to 3, plus a reverse lookup from
 * code to constant.
 */
package com.telrira.mygeocell.networks.model;

public enum ServiceStatus {

    SERVICE_ACTIVE(1),
    SERVICE_INACTIVE(2),
    ROAMING_SERVICE_ACTIVE_WITH_BALANCE(3),

    ;

    private int value;

    ServiceStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 1, 2 or 3.
     */
    public static ServiceStatus getKey(int value) {
        for (ServiceStatus current : values()) {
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
