/*
 * Validates and routes balance top-ups for the refill screen. refillBalance checks a typed phone
 * number and amount, saves a number other than the user's own and sends the view to the card page.
 * metiRefillBalance instead hands the wrapper's chosen bundle and price to the interactor, and the
 * bank page addresses come back through onSuccessRetrieveUrls. getLastNumbers asks the interactor
 * for stored numbers, which arrive in onSuccess.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ServiceCodeType;
import com.telrira.mygeocell.new_popups.callbacks.RefillBalanceCallback;
import com.telrira.mygeocell.new_popups.interactors.RefillBalanceInteractor;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.RefillBalanceView;
import com.telrira.mygeocell.utils.Settings;

import java.util.List;

public class RefillBalancePresenter extends BasePresenter implements RefillBalanceCallback {

    /**
     * The lari currency sign, which is stripped from the amount text before it is parsed.
     */
    private static final String LARI = "\u20be";

    private RefillBalanceInteractor interactor;
    private RefillBalanceView refillBalanceView;

    public RefillBalancePresenter(Context context, RefillBalanceView refillBalanceView) {
        super(context);
        this.refillBalanceView = refillBalanceView;
        interactor = new RefillBalanceInteractor(context, this);
    }

    public void getInitialNumber() {
        if (refillBalanceView != null)
            refillBalanceView.onShowInitialNumber(interactor.getUserNumber());
    }

    public void getLastNumbers() {
        if (refillBalanceView != null)
            interactor.getLastNumbers();
    }

    public void onNumberClicked(String phoneNumber) {
        if (refillBalanceView != null)
            refillBalanceView.onLastNumberClicked(phoneNumber);
    }

    public void refillBalance(String phoneNumber, String amountText) {
        if (refillBalanceView == null) return;
        refillBalanceView.onPreRequest();
        // Example: "12.50 ₾" becomes "12.50" once the sign is removed and the ends are trimmed.
        String amountString = amountText.replace(LARI, "").trim();

        // Both fields are checked before any return, so the view can flag a bad phone and a bad
        // amount in the same pass.
        boolean phoneValid = RefillBalanceInteractor.Validation.PHONE_NUMBER.isValid(phoneNumber);
        if (!phoneValid)
            refillBalanceView.onInvalidPhoneNumber(context.getString(R.string.refill_invalid_phone));

        Double amount = null;
        if (RefillBalanceInteractor.Validation.AMOUNT.isValid(amountString)) {
            // A parse failure is treated like a failed AMOUNT check and leaves amount null.
            try {
                amount = Double.parseDouble(amountString);
            } catch (NumberFormatException e) {
                amount = null;
            }
        }
        if (amount == null)
            refillBalanceView.onInvalidAmount(context.getString(R.string.refill_invalid_amount));

        // Any failed field stops here, after the matching invalid-field message has been sent for
        // each one.
        if (!phoneValid || amount == null) return;

        // The comparison is by exact string, and only a number different from the user's own is
        // added to the saved numbers; a top-up for oneself leaves the list unchanged.
        boolean forFriend = !phoneNumber.equals(interactor.getUserNumber());
        if (forFriend)
            Settings.getInstance().addNumber(phoneNumber);
        refillBalanceView.goToCardsPage(phoneNumber, amount, true);
    }

    public void metiRefillBalance(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        if (refillBalanceView != null) {
            refillBalanceView.showLoader(true);
            ServiceCodeType serviceCodeType = serviceCodeTypeWrapper.getChosenServiceCodeType();
            // For a friend the wrapper's friend number is used, otherwise the user's own number,
            // and the forFriend flag is passed along with the price and bundle id.
            boolean forFriend = !serviceCodeTypeWrapper.isChosenForMe();
            String phoneNumber = forFriend ? serviceCodeTypeWrapper.getFriendsNumber() : interactor.getUserNumber();
            interactor.metiRefillBalance(phoneNumber, serviceCodeType.getPrice(), serviceCodeType.getBundleId(), forFriend);
        }
    }

    @Override
    public void onSuccessRetrieveUrls(BankTransactionUrlsModel model) {
        if (refillBalanceView != null) {
            refillBalanceView.onPreResponse();
            refillBalanceView.loadBankTransactionPage(model);
        }
    }

    @Override
    public void onSuccess(List<String> lastNumbers) {
        // No onPreResponse is sent here, because getLastNumbers sends no onPreRequest.
        if (refillBalanceView != null)
            refillBalanceView.onSuccess(lastNumbers);
    }

    @Override
    public void onFail(String message) {
        if (refillBalanceView != null) {
            refillBalanceView.onPreResponse();
            refillBalanceView.onError(message);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Prefers the server's message and falls back to the generic error text only when that
        // message is null.
        onFail(errorMessage != null ? errorMessage : context.getString(R.string.error_occurred));
    }
}
