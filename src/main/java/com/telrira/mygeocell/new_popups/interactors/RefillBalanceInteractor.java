/*
 * Drives the balance-refill popup by supplying saved numbers, the user's own number, and bank
 * transaction URLs from two refill requests, with input validators alongside. Both refill methods
 * follow the same path. They check connectivity, read the session id from Settings, send a
 * request, and on success copy the entered amount and phone number onto the returned
 * BankTransactionUrlsModel before calling onSuccessRetrieveUrls. A server-side failure is reported
 * through onError with a localized description, and a transport failure through onFail.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;
import android.text.TextUtils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetBalanceRefillBankURLBody;
import com.telrira.mygeocell.networks.model.GetBalanceRefillBankURLResult;
import com.telrira.mygeocell.networks.model.GetMetiRefillBankURLBody;
import com.telrira.mygeocell.networks.model.GetMetiRefillBankURLResult;
import com.telrira.mygeocell.new_popups.callbacks.RefillBalanceCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

import java.util.ArrayList;
import java.util.Stack;

public class RefillBalanceInteractor extends BaseInteractor {
    private RefillBalanceCallback callback;

    public RefillBalanceInteractor(Context context, RefillBalanceCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    /**
     * Reports through the callback only when there is something to show; with an empty stack no
     * callback fires at all.
     */
    public void getLastNumbers() {
        Stack<String> lastNumbers = Settings.getInstance().getLastNumbers();

        if (!lastNumbers.isEmpty()) {
            // The numbers are handed over as an ArrayList built from the stack, so the list keeps
            // the Stack's iteration order.
            ArrayList<String> strings = new ArrayList<>(lastNumbers);
            callback.onSuccess(strings);
        }
    }

    public String getUserNumber() {
        // Read from the stored user information on each call, not cached.
        return Settings.getInstance().getUserInformation().getSelectedUserNumber();
    }

    /**
     * Errors come back in two forms: a result whose success flag is false yields the server's
     * error code plus a description in the app language, while a listener error passes the code
     * and message through unchanged.
     */
    public void refillBalance(final String phoneNumber, final int amount) {
        if (AppUtils.isNetworkAvailable(context)) {
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            NetworkCalls.getBalanceRefillBankURL(new GetBalanceRefillBankURLBody(sessionId, phoneNumber, amount), new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object response) {
                    GetBalanceRefillBankURLResult result = (GetBalanceRefillBankURLResult) response;
                    if (result.isSuccess()) {
                        BankTransactionUrlsModel model = result.getParamsBody().getModel();
                        // The server model does not carry these inputs, so they are copied on for
                        // the next step; for example, 10 and "555123456" become its amount and
                        // number.
                        model.setTransactionAmount(amount);
                        model.setPhoneNumber(phoneNumber);
                        callback.onSuccessRetrieveUrls(model);
                    } else {
                        // The app language's int value picks which of the result's error
                        // descriptions is shown.
                        String localizedString = AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions());
                        callback.onError(result.getErrorCode(), localizedString);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    callback.onError(errorCode, errorMessage);
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        } else callback.onFail(context.getString(R.string.no_internet));
    }

    /**
     * Same flow as refillBalance, but the amount is a double and a type value is sent as well.
     */
    public void metiRefillBalance(final String phoneNumber, final double amount, int type, boolean isMine) {
        if (AppUtils.isNetworkAvailable(context)) {
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            // The phone number goes into the request only when isMine is true and is null
            // otherwise, yet the model below always records phoneNumber.
            String toSend = isMine ? phoneNumber : null;

            NetworkCalls.getMetiRefillBankURL(new GetMetiRefillBankURLBody(sessionId, toSend, type, amount), new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object response) {
                    GetMetiRefillBankURLResult result = (GetMetiRefillBankURLResult) response;

                    if (result.isSuccess()) {
                        BankTransactionUrlsModel model = result.getParamsBody().getModel();
                        model.setTransactionAmount(amount);
                        model.setPhoneNumber(phoneNumber);
                        callback.onSuccessRetrieveUrls(model);
                    } else {
                        String localizedString = AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions());
                        callback.onError(result.getErrorCode(), localizedString);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    callback.onError(errorCode, errorMessage);
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        } else callback.onFail(context.getString(R.string.no_internet));
    }

    /**
     * A single text check, so each Validation constant can be used wherever a Validator is
     * expected.
     */
    public interface Validator {
        boolean isValid(String text);
    }

    public enum Validation implements Validator {
        PHONE_NUMBER {
            @Override
            public boolean isValid(String text) {

                // For example, "555123456" passes (9 chars, leading 5, no space), "55512345" fails
                // on length, and " 555123456" fails because startsWith sees the untrimmed leading
                // space.
                return !TextUtils.isEmpty(text) && text.trim().length() >= 9 && text.startsWith("5") && !text.contains(" ");
            }
        },

        AMOUNT {
            @Override
            public boolean isValid(String text) {

                // Only emptiness is checked, so "abc" passes; turning the text into a number is
                // left to the caller.
                return !TextUtils.isEmpty(text);
            }
        };
    }
}
