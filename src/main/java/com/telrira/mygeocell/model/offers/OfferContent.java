/*
 * Wraps a single OffersType that is fixed at construction and only readable afterwards.
 */
package com.telrira.mygeocell.model.offers;

public class OfferContent {
    private OffersType offersType;

    public OfferContent(OffersType offersType) {
        this.offersType = offersType;
    }

    public OffersType getOffersType() {
        return offersType;
    }
}
