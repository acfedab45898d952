/*
 * Parses the reply to creating or editing a bucket meti direct debit into the same
 * EditOrCreateDebitResponseModel that the balance-limit variant produces. Lombok exposes
 * paramsBody, which Gson fills from "params" as a ContentNode. getModel looks up the same six keys
 * in that node's field list. Missing fields become false for the two flags and null for the
 * message lists and ids.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.EditOrCreateDebitResponseModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

import lombok.Getter;

@Getter
public class EditOrCreateBucketMetiDirectDebitResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;


    public static class ParamsBody extends ContentNode {

        public EditOrCreateDebitResponseModel getModel() {

            // fields must be present in the reply because where is called on it directly.
            final ContentNodeFieldArray fields = this.getFields();

            final ContentNodeField successField = fields.where(ContentNodeFieldKeyType.SUCCESS);
            // An absent Success field is treated as failure.
            final boolean success = successField != null ? successField.getDataParsed().getValueAsBoolean() : false;

            final ContentNodeField successMessageField = fields.where(ContentNodeFieldKeyType.SUCCESS_MESSAGE);
            final List<LocalizedString> successMessages = successMessageField != null ? successMessageField.getDataParsed().getLocalizedStrings() : null;

            final ContentNodeField failureMessageField = fields.where(ContentNodeFieldKeyType.FAILURE_MESSAGE);
            final List<LocalizedString> failureMessages = failureMessageField != null ? failureMessageField.getDataParsed().getLocalizedStrings() : null;

            final ContentNodeField accountIdField = fields.where(ContentNodeFieldKeyType.ACCOUNT_ID);
            // A missing AccountId or SubscriberId is kept as null rather than 0. A present value
            // that Gson cannot read as an integer makes getValueAsInteger throw.
            final Integer accountId = accountIdField != null ? accountIdField.getDataParsed().getValueAsInteger() : null;

            final ContentNodeField subscriberIdField = fields.where(ContentNodeFieldKeyType.SUBSCRIBER_ID);
            final Integer subscriberId = subscriberIdField != null ? subscriberIdField.getDataParsed().getValueAsInteger() : null;

            final ContentNodeField requiresDebitCardField = fields.where(ContentNodeFieldKeyType.REQUIRES_DEBIT_CARD);
            // A missing RequiresDebitCard field is treated as not requiring a card.
            final boolean requiresDebitCard = requiresDebitCardField != null ? requiresDebitCardField.getDataParsed().getValueAsBoolean() : false;

            return new EditOrCreateDebitResponseModel(
                    success,
                    successMessages,
                    failureMessages,
                    accountId,
                    subscriberId,
                    requiresDebitCard);
        }
    }
}
