/*
 * Validates the balance-limit direct debit form, then creates or edits that debit on the server.
 * Field errors are gathered in the inherited validationsMap and handed to the view in one call. A
 * valid form is sent through the interactor with the session id and limits, and the result returns
 * through this presenter's callback methods. The view sees onPreRequest before sending and
 * onPreResponse before any result.
 */
package com.telrira.mygeocell.presenters.direct_debit;

import android.content.Context;
import android.widget.EditText;

import com.telrira.mygeocell.callbacks.direct_debit.EditOrCreateBalanceLimitControlledDirectDebitCallback;
import com.telrira.mygeocell.interactors.direct_debit.EditOrCreateBalanceLimitControlledDirectDebitInteractor;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitResult;
import com.telrira.mygeocell.presenters.direct_debit.base.BaseDirectDebitPresenter;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.views.direct_debit.BalanceLimitControlView;

import java.util.HashMap;

public class BalanceLimitControlPresenter extends BaseDirectDebitPresenter<BalanceLimitControlView>
        implements EditOrCreateBalanceLimitControlledDirectDebitCallback {

    private EditOrCreateBalanceLimitControlledDirectDebitInteractor interactor;

    public BalanceLimitControlPresenter(Context context, BalanceLimitControlView view) {
        super(context, view);
        this.interactor = new EditOrCreateBalanceLimitControlledDirectDebitInteractor(context, this);
    }

    public void editOrCreateBalanceLimitControlledDirectDebit(EditText phoneNumberEt,
                                                               EditText amountEt,
                                                               EditText limitDaysEt,
                                                               String paymentCardId,
                                                               EditText storageNameEt,
                                                               Integer minLimit,
                                                               Integer maxLimit) {
        // A fresh map on each attempt keeps errors from an earlier submit from reappearing after
        // the user has corrected them.
        validationsMap = new HashMap<>();
        String phoneNumber = phoneNumberEt.getText().toString();
        String amount = amountEt.getText().toString();
        String limitDays = limitDaysEt.getText().toString();
        String storageName = storageNameEt.getText().toString();

        // If validation fails, the view gets the collected field errors and no request is made.
        if (!validateFields(phoneNumberEt, amountEt, limitDaysEt, storageNameEt)) {
            view.validateFields(validationsMap);
            return;
        }

        if (view != null) {
            view.onPreRequest();
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            // These parses run only after validateFields returned true, so both texts have already
            // passed validateEmpty and validateInteger.
            Integer monetaryAmount = Integer.parseInt(amount);
            Integer daysInterval = Integer.parseInt(limitDays);
            EditOrCreateBalanceLimitControlledDirectDebitBody body
                    = new EditOrCreateBalanceLimitControlledDirectDebitBody(sessionId,
                    phoneNumber,
                    monetaryAmount,
                    daysInterval,
                    paymentCardId,
                    storageName,
                    minLimit,
                    maxLimit);
            interactor.editOrCreateBalanceLimitControlledDirectDebit(body);
        }
    }

    // The storage name is not validated.
    private boolean validateFields(EditText phoneNumberEt,
                                   EditText amountEt,
                                   EditText limitDaysEt,
                                   EditText storageNameEt) {
        // Each field's result is computed before they are combined, so problems in all three
        // fields are gathered in one pass instead of stopping at the first. Within a field, &&
        // runs validateInteger only when validateEmpty passed.
        boolean amountValid = validateEmpty(amountEt) && validateInteger(amountEt);
        boolean limitDaysValid = validateEmpty(limitDaysEt) && validateInteger(limitDaysEt);
        boolean phoneNumberValid = validateNumber(phoneNumberEt);
        return amountValid && limitDaysValid && phoneNumberValid;
    }

    @Override
    public void onSuccess(EditOrCreateBalanceLimitControlledDirectDebitResult response) {
        if (view != null) {
            view.onPreResponse();
            // If the response or its params body is null, the view gets only onPreResponse and
            // neither a success nor an error.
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
