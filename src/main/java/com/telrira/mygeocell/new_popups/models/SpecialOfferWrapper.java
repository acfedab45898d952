/*
 * Pairs a special offer with a balance type so both travel together as one Serializable object;
 * ServiceCodeTypeWrapper reads the offer's maximum price from it.
 */
package com.telrira.mygeocell.new_popups.models;

import com.telrira.mygeocell.networks.model.BalanceType;
import com.telrira.mygeocell.templates_package.models.SpecialOfferModel;

import java.io.Serializable;

public class SpecialOfferWrapper implements Serializable {
    private SpecialOfferModel specialOfferModel;
    private BalanceType balanceType;

    public SpecialOfferWrapper(SpecialOfferModel specialOfferModel, BalanceType balanceType) {
        this.specialOfferModel = specialOfferModel;
        this.balanceType = balanceType;
    }

    /**
     * Leaves both fields null until the setters are called, so the getters return null before
     * then.
     */
    public SpecialOfferWrapper() {
    }

    public SpecialOfferModel getSpecialOfferModel() {
        return specialOfferModel;
    }

    public void setSpecialOfferModel(SpecialOfferModel specialOfferModel) {
        this.specialOfferModel = specialOfferModel;
    }

    public BalanceType getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(BalanceType balanceType) {
        this.balanceType = balanceType;
    }
}
