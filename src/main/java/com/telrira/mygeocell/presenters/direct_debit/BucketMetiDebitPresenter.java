/*
 * Creates or edits the bucket direct debit from values the screen has already read. The phone
 * number is checked first, and only then is the request body built with the session id and sent
 * through the interactor. Results come back through this presenter's callback methods. A failure
 * while reading a successful response is turned into a generic error message.
 */
package com.telrira.mygeocell.presenters.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.EditOrCreateBucketMetiDirectDebitCallback;
import com.telrira.mygeocell.interactors.direct_debit.EditOrCreateBucketMetiDirectDebitInteractor;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitResult;
import com.telrira.mygeocell.presenters.direct_debit.base.BaseDirectDebitPresenter;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.views.direct_debit.BucketMetiDebitView;

public class BucketMetiDebitPresenter extends BaseDirectDebitPresenter<BucketMetiDebitView>
        implements EditOrCreateBucketMetiDirectDebitCallback {


    private EditOrCreateBucketMetiDirectDebitInteractor interactor;

    public BucketMetiDebitPresenter(Context context, BucketMetiDebitView view) {
        super(context, view);
        interactor = new EditOrCreateBucketMetiDirectDebitInteractor(context, this);
    }

    public void editOrCreateBucketMetiDirectDebit(String phoneNumber,
                                                   int lifeStyle,
                                                   String paymentCardId,
                                                   String storageName,
                                                   Integer minLimit,
                                                   Integer maxLimit) {

        // The String overload of validateNumber is used here, and a true result counts as an
        // error: it stops the method before anything is sent or shown.
        boolean phoneNumberError = validateNumber(phoneNumber);

        if (phoneNumberError)
            return;

        String sessionId = Settings.getInstance().getUserInformation().getSessionId();
        if (view != null) {
            EditOrCreateBucketMetiDirectDebitBody body
                    = new EditOrCreateBucketMetiDirectDebitBody(sessionId,
                    phoneNumber,
                    lifeStyle,
                    paymentCardId,
                    storageName,
                    minLimit,
                    maxLimit);
            // The body is built before onPreRequest, and the request goes out right after it,
            // while the view is still non-null.
            view.onPreRequest();
            interactor.editOrCreateBucketMetiDirectDebit(body);
        }
    }

    @Override
    public void onSuccess(EditOrCreateBucketMetiDirectDebitResult response) {
        // Any exception from unwrapping the response, such as a null response or params body,
        // lands in the catch. The view then gets the error_occurred string instead of the model.
        // onPreResponse has already run if the failure came after it.
        try {
            if (view != null) {
                view.onPreResponse();
                view.onSuccess(response.getParamsBody().getModel());
            }
        } catch (Exception e) {
            view.onError(context.getString(R.string.error_occurred));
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
