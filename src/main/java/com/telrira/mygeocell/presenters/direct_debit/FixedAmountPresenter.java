/*
 * Validates the fixed periodic refill form, then creates or edits that direct debit. The three
 * fields are checked together, and their errors are collected in the inherited validationsMap for
 * the view. The schedule date must be a whole number from 1 to 31, and the amount must pass the
 * empty and integer checks. Valid input becomes a request body that goes through the interactor,
 * and results return to this presenter's onSuccess and onFail.
 */
package com.telrira.mygeocell.presenters.direct_debit;

import android.content.Context;
import android.widget.EditText;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.EditOrCreateFixedPeriodicRefilDirectDebitCallback;
import com.telrira.mygeocell.interactors.direct_debit.EditOrCreateFixedPeriodicRefilDirectDebitInteractor;
import com.telrira.mygeocell.networks.model.EditOrCreateFixedPeriodicRefilDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateFixedPeriodicRefilDirectDebitResult;
import com.telrira.mygeocell.presenters.direct_debit.base.BaseDirectDebitPresenter;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.views.direct_debit.FixedAmountView;

import java.util.HashMap;

public class FixedAmountPresenter extends BaseDirectDebitPresenter<FixedAmountView>
        implements EditOrCreateFixedPeriodicRefilDirectDebitCallback {

    private EditOrCreateFixedPeriodicRefilDirectDebitInteractor interactor;

    public FixedAmountPresenter(Context context, FixedAmountView view) {
        super(context, view);
        interactor = new EditOrCreateFixedPeriodicRefilDirectDebitInteractor(context, this);
    }

    public void editOrCreateFixedPeriodicRefilDirectDebit(EditText phoneNumberEt,
                                                           EditText scheduleDateEt,
                                                           EditText amountEt,
                                                           String paymentCardId,
                                                           EditText storageNameEt,
                                                           Integer minLimit,
                                                           Integer maxLimit) {

        // Reset on each attempt so only the errors from this submit reach view.validateFields.
        validationsMap = new HashMap<>();
        String phoneNumber = phoneNumberEt.getText().toString();
        String scheduleDate = scheduleDateEt.getText().toString();
        String amount = amountEt.getText().toString();
        String storageName = storageNameEt.getText().toString();

        // A failed check shows the collected errors and returns before onPreRequest, so the view
        // never enters its loading state for invalid input.
        if (!validateFields(phoneNumberEt, scheduleDateEt, amountEt, storageNameEt)) {
            view.validateFields(validationsMap);
            return;
        }

        if (view != null) {
            view.onPreRequest();
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            // Safe to parse here, because validateDate has already confirmed the text is an
            // integer in range, and the amount passed validateInteger.
            Integer monthlyDate = Integer.parseInt(scheduleDate);
            Integer monetaryAmount = Integer.parseInt(amount);
            EditOrCreateFixedPeriodicRefilDirectDebitBody body
                    = new EditOrCreateFixedPeriodicRefilDirectDebitBody(sessionId,
                    phoneNumber,
                    monthlyDate,
                    monetaryAmount,
                    paymentCardId,
                    storageName,
                    minLimit,
                    maxLimit);
            interactor.editOrCreateFixedPeriodicRefilDirectDebit(body);
        }

    }

    // The storage name is not validated.
    private boolean validateFields(EditText phoneNumberEt,
                                   EditText scheduleDateEt,
                                   EditText amountEt,
                                   EditText storageNameEt) {
        // All three checks run before the && so every invalid field is recorded, not only the
        // first one.
        boolean scheduleDateValid = validateDate(scheduleDateEt);
        boolean amountValid = validateEmpty(amountEt) && validateInteger(amountEt);
        boolean phoneValid = validateNumber(phoneNumberEt);
        return scheduleDateValid && amountValid && phoneValid;
    }

    private boolean validateDate(EditText scheduleDateEt) {
        String scheduleDate = scheduleDateEt.getText().toString();
        // An empty field returns false here. The date-specific message below is added only for
        // non-integer or out-of-range text.
        boolean valid = validateEmpty(scheduleDateEt);
        if (!valid) {
            return false;
        }

        // Text such as "abc" is rejected before Integer.parseInt is reached.
        if (!AppUtils.isInteger(scheduleDate)) {
            validationsMap.put(scheduleDateEt, context.getString(R.string.choose_correct_date));
            return false;
        }

        int date = Integer.parseInt(scheduleDate);
        // The accepted range is 1 to 31 inclusive: "15" passes, while "0" and "32" both get the
        // choose_correct_date message.
        if (date <= 0 || date > 31) {
            validationsMap.put(scheduleDateEt, context.getString(R.string.choose_correct_date));
            return false;
        }

        return true;
    }

    @Override
    public void onSuccess(EditOrCreateFixedPeriodicRefilDirectDebitResult response) {
        if (view != null) {
            view.onPreResponse();
            // When the response or its params body is null, the view receives onPreResponse but no
            // model and no error.
            if (response != null && response.getParamsBody() != null) {
                view.onSuccess(response.getParamsBody().getModel());
            }
        }
    }

    @Override
    public void onFail(String error) {
        if (view != null) {
            view.onPreResponse();
            view.onError(error);
        }
    }
}
