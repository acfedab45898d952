package com.telrira.mygeocell.model.offers;

/**
 * Row kinds of the offers list; the value is the adapter's view type.
 */
public enum OffersType {
    /**
     * Each value is a view type (TYPE_0 is 0, TYPE_1 is 1), so the values must stay distinct.
     */
    TYPE_0(0),
    TYPE_1(1);

    private int value;

    OffersType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
