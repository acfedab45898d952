package com.telrira.mygeocell.model.offers;

/**
 * Header row of the offers list.
 */
public class OfferContentType0 extends OfferContent {
    private String title;

    public OfferContentType0(String title) {
        // Tagged TYPE_0 so the adapter picks the header layout.
        super(OffersType.TYPE_0);
        this.title = title;
    }
}
