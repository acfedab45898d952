/*
 * Enum of contact detail kinds with integer codes 0 to 4 and no reverse lookup.
 */
package com.telrira.mygeocell.networks.model;

public enum ContactType {
    PHONE(0),
    FAX(1),
    ADDRESS(2),
    LONGITUDE(3),
    LATITUDE(4);

    private int value;

    ContactType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
