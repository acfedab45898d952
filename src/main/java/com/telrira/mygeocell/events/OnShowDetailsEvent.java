/*
 * Holds one BalanceItemModel.DetailsHolder in a final field set by the constructor. getDetails
 * returns that same reference, and nothing can replace it.
 */
package com.telrira.mygeocell.events;

import com.telrira.mygeocell.view.balance.BalanceItemModel;

public class OnShowDetailsEvent {
    private final BalanceItemModel.DetailsHolder details;

    public OnShowDetailsEvent(BalanceItemModel.DetailsHolder details) {
        this.details = details;
    }

    public BalanceItemModel.DetailsHolder getDetails() {
        return details;
    }
}
