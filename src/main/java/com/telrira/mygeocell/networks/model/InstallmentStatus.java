/*
 * Maps installment presence to integer codes; getKey scans the constants for a matching code and
 * returns null when none matches.
 */
package com.telrira.mygeocell.networks.model;

public enum InstallmentStatus {

    PRESENT(1),
    NON_PRESENT(2),
    ;

    private int value;

    InstallmentStatus(int value) {
        this.value = value;
    }


    public static InstallmentStatus getKey(int i) {
        for (InstallmentStatus error : InstallmentStatus.values()) {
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
