/*
 * Enum of buy-button behaviours with integer codes 1 to 3.
 */
package com.telrira.mygeocell.networks.model;

public enum BuyButtonType {

    BUTTON_NON_REMOVABLE(1),
    BUTTON_REMOVABLE(2),
    TOGGLE_BUTTON(3);

    private int value;

    BuyButtonType(int value) {
        this.value = value;
    }

    /**
     * Maps a code back to its constant through a switch. Any other code, for example 0 or 4,
     * returns null.
     */
    public static BuyButtonType getKey(int value) {
        switch (value) {
            case 1:
                return BUTTON_NON_REMOVABLE;
            case 2:
                return BUTTON_REMOVABLE;
            case 3:
                return TOGGLE_BUTTON;
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
