package com.telrira.mygeocell.model.offers;

/**
 * Expandable package row of the offers list.
 */
public class OfferContentType1 extends OfferContent {

    public OfferContentType1() {
        // Has no fields of its own; the TYPE_1 tag alone selects the package row.
        super(OffersType.TYPE_1);
    }
}
