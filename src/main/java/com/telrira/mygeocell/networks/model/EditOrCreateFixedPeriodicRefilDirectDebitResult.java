/*
 * Reads the server's reply to the edit-or-create direct debit request. Gson fills `params` as a
 * ContentNode. getModel() then searches its field array by key type and builds an
 * EditOrCreateDebitResponseModel. Nothing is cached: each call searches the fields again.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.EditOrCreateDebitResponseModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public class EditOrCreateFixedPeriodicRefilDirectDebitResult extends JSONMessageMyGeocell {
    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Each value is looked up with where(); when a key is absent, booleans fall back to false
         * and lists and integers to null, so a reply with no fields gives success false and all
         * other values null.
         */
        public EditOrCreateDebitResponseModel getModel() {
            ContentNodeFieldArray allFields = this.getFields();
            ContentNodeField success = allFields.where(ContentNodeFieldKeyType.SUCCESS);
            boolean succesResult = success != null ? success.getDataParsed().getValueAsBoolean() : false;
            ContentNodeField successMessage = allFields.where(ContentNodeFieldKeyType.SUCCESS_MESSAGE);
            List<LocalizedString> successMessageStringResult = successMessage != null ? successMessage.getDataParsed().getLocalizedStrings() : null;
            ContentNodeField failerMessage = allFields.where(ContentNodeFieldKeyType.FAILURE_MESSAGE);
            List<LocalizedString> failerMessageStringResult = failerMessage != null ? failerMessage.getDataParsed().getLocalizedStrings() : null;
            ContentNodeField accountId = allFields.where(ContentNodeFieldKeyType.ACCOUNT_ID);
            // The ACCOUNT_ID field is read as an integer and passed in the model's account-number
            // position.
            Integer accountNumber = accountId != null ? accountId.getDataParsed().getValueAsInteger() : null;
            ContentNodeField subscriberId = allFields.where(ContentNodeFieldKeyType.SUBSCRIBER_ID);
            Integer subscriberIdResult = subscriberId != null ? subscriberId.getDataParsed().getValueAsInteger() : null;
            ContentNodeField requireDebitCard = allFields.where(ContentNodeFieldKeyType.REQUIRES_DEBIT_CARD);
            boolean requireDebitCardResult = requireDebitCard != null ? requireDebitCard.getDataParsed().getValueAsBoolean() : false;

            // The argument order must match the model constructor: success, success message,
            // failure message, account, subscriber, debit-card flag.
            return new EditOrCreateDebitResponseModel(succesResult, successMessageStringResult, failerMessageStringResult, accountNumber, subscriberIdResult,requireDebitCardResult);
        }
    }
}
