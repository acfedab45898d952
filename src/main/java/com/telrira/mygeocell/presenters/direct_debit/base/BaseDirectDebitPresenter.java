/*
 * Shared base for direct-debit presenters. It validates form input and runs the delete request,
 * reporting results to a view of type T. Validation either shows a message through sendSimpleError
 * or records the failing field in validationsMap. In that map a null value stands for an empty or
 * non-numeric entry, and a string is the message to show. Deleting hands a request body to the
 * interactor, which answers through onSuccessDelete or onFailDelete on this object. Every view
 * call here is skipped once detatchView has cleared the view.
 */
package com.telrira.mygeocell.presenters.direct_debit.base;

import android.content.Context;
import android.widget.EditText;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.callbacks.direct_debit.DeleteDirectDebitCallback;
import com.telrira.mygeocell.interactors.direct_debit.DeleteDirectDebitInteractor;
import com.telrira.mygeocell.networks.model.DeleteDirectDebitBody;
import com.telrira.mygeocell.networks.model.DeleteDirectDebitResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.views.direct_debit.base.BaseDirectDebitView;

import java.util.HashMap;

public class BaseDirectDebitPresenter<T extends BaseDirectDebitView> implements DeleteDirectDebitCallback {

    protected Context context;
    protected T view;
    protected HashMap<EditText, String> validationsMap;
    protected DeleteDirectDebitInteractor deleteDirectDebitInteractor;

    public BaseDirectDebitPresenter(Context context, T view) {
        this.context = context;
        this.view = view;
        // The interactor gets this presenter as its callback, so its replies come back to
        // onSuccessDelete or onFailDelete below.
        deleteDirectDebitInteractor = new DeleteDirectDebitInteractor(context, this);
    }

    /**
     * Returns true when the text fails. Null or empty text shows the fixed empty-fields message.
     * Anything other than exactly nine digits shows the wrong-number-format string. For example,
     * "59912345" (eight digits) fails, while "599123456" passes and returns false.
     */
    protected boolean validateNumber(String text) {

        if (validateEmpty(text))
            return true;

        if ((text.matches("[0-9]+") && text.length() == 9)) {
        } else {
            sendSimpleError(R.string.wrong_number_format);
            return true;
        }
        return false;
    }

    /**
     * Unlike the String overload, this returns true when the field has text. An empty field is
     * stored in validationsMap with a null message, and false is returned.
     */
    protected boolean validateEmpty(EditText editText) {

        if (editText.getText().toString().isEmpty()) {
            validationsMap.put(editText, null);
            return false;
        }
        return true;
    }

    /**
     * A field whose text is not a whole number is recorded with a null message, as an empty one is.
     */
    protected boolean validateInteger(EditText editText) {
        if (AppUtils.isInteger(editText.getText().toString())) {
            return true;
        }
        validationsMap.put(editText, null);
        return false;
    }

    /**
     * Returns true only for a field holding exactly nine digits. An empty field keeps the null
     * entry validateEmpty stored. Other text, such as "12a456789" or ten digits, is stored with
     * the wrong-number-format message.
     */
    protected boolean validateNumber(EditText editText) {

        String text = editText.getText().toString();

        if (!validateEmpty(editText))
            return false;


        if ((text.matches("[0-9]+") && text.length() == 9)) {
        } else {
            validationsMap.put(editText, context.getString(R.string.wrong_number_format));
            return false;
        }
        return true;
    }


    /**
     * Returns true, after showing the empty-fields message, when the name is null or empty; any
     * other text passes.
     */
    protected boolean validateName(String text) {

        return validateEmpty(text);
    }

    protected void sendSimpleError(String error) {
        if (view != null) {
            view.fieldsValidate(error);
        }
    }

    /**
     * Resolves the string resource id through the context, then forwards the text.
     */
    protected void sendSimpleError(int error) {
        sendSimpleError(context.getString(error));
    }

    protected void showFieldsAreEmptyMessage() {
        sendSimpleError("შეიყვანეთ ყველაფერი");
    }

    /**
     * Returns true for null or empty text, after showing the fixed message through the view.
     */
    protected boolean validateEmpty(String text) {

        if (text == null || text.isEmpty()) {
            showFieldsAreEmptyMessage();
            return true;
        }
        return false;
    }


    /**
     * Reads the session id from the Settings singleton, tells the view the request is starting,
     * then sends the body. Nothing is sent while the view is detached.
     */
    public void deleteDirectDebit(Integer recordId, Integer directDebitId) {
        if (view != null) {
            String sessionId = Settings.getInstance().getUserInformation().getSessionId();
            view.onPreRequestDelete();
            DeleteDirectDebitBody paramsBody = new DeleteDirectDebitBody(sessionId, recordId, directDebitId);
            deleteDirectDebitInteractor.deleteDirectDebit(paramsBody);
        }
    }


    /**
     * onPreResponseDelete runs first on both success and failure, so the view can undo what
     * onPreRequestDelete set up before the outcome is shown.
     */
    @Override
    public void onSuccessDelete(DeleteDirectDebitResult result) {
        if (view != null) {
            view.onPreResponseDelete();
            view.onSuccessDelete(result.getParamsBody().getModel());
        }
    }

    @Override
    public void onFailDelete(String message) {
        if (view != null) {
            view.onPreResponseDelete();
            view.onErrorDelete(message);
        }
    }

    /**
     * After this call, replies still in flight find a null view and are dropped.
     */
    public void detatchView() {
        view = null;
    }
}
