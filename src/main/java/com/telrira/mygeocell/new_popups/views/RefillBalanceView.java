/*
 * View callbacks for a refill form: a string-list success result, a loader toggle, an initial
 * number, validation messages for the phone number and amount, and navigation targets.
 */
package com.telrira.mygeocell.new_popups.views;

import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.new_popups.views.base.BaseView;

import java.util.List;

public interface RefillBalanceView extends BaseView<List<String>> {
    void showLoader(boolean show);

    void onShowInitialNumber(String initialPhoneNumber);

    void onInvalidPhoneNumber(String notValidNumberString);

    void onLastNumberClicked(String phoneNumber);

    void onInvalidAmount(String message);

    /**
     * Hands on the number, the amount and a for-friend flag together.
     */
    void goToCardsPage(String phoneNumber, double amount, boolean isForFriend);

    void loadBankTransactionPage(BankTransactionUrlsModel model);

}
