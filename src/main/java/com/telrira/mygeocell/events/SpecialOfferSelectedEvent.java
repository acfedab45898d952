/*
 * Pairs a ContentNode with a SpecialOfferModel in one mutable object. The constructor sets both
 * references. Each field has its own getter and setter, which read or overwrite it without checks.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.templates_package.models.SpecialOfferModel;

public class SpecialOfferSelectedEvent {
    private ContentNode contentNode;
    private SpecialOfferModel specialOfferModel;

    public SpecialOfferSelectedEvent(ContentNode contentNode, SpecialOfferModel specialOfferModel) {
        this.contentNode = contentNode;
        this.specialOfferModel = specialOfferModel;
    }

    public ContentNode getContentNode() {
        return contentNode;
    }

    public void setContentNode(ContentNode contentNode) {
        this.contentNode = contentNode;
    }

    public SpecialOfferModel getSpecialOfferModel() {
        return specialOfferModel;
    }

    /**
     * Replaces only the offer model and leaves contentNode untouched, since nothing in this class
     * keeps the two references consistent.
     */
    public void setSpecialOfferModel(SpecialOfferModel specialOfferModel) {
        this.specialOfferModel = specialOfferModel;
    }
}
