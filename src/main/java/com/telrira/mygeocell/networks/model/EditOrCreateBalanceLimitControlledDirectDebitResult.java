/*
 * Parses the reply to creating or editing a balance-limit-controlled direct debit. Lombok's
 * class-level getter exposes paramsBody, which Gson fills from "params" as a ContentNode. getModel
 * looks up six fields in that node's field list by key and passes them to
 * EditOrCreateDebitResponseModel. A missing field falls back to false for the two flags and to
 * null for the message lists and the two ids.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.EditOrCreateDebitResponseModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

import lombok.Getter;

@Getter
public class EditOrCreateBalanceLimitControlledDirectDebitResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public static class ParamsBody extends ContentNode {

        public EditOrCreateDebitResponseModel getModel() {

            // Used without a null check, so the reply must carry a fields list.
            final ContentNodeFieldArray fields = this.getFields();

            final ContentNodeField successField = fields.where(ContentNodeFieldKeyType.SUCCESS);
            final boolean success = successField != null ? successField.getDataParsed().getValueAsBoolean() : false;

            final ContentNodeField successMessageField = fields.where(ContentNodeFieldKeyType.SUCCESS_MESSAGE);
            final List<LocalizedString> successMessages = successMessageField != null ? successMessageField.getDataParsed().getLocalizedStrings() : null;

            final ContentNodeField failureMessageField = fields.where(ContentNodeFieldKeyType.FAILURE_MESSAGE);
            final List<LocalizedString> failureMessages = failureMessageField != null ? failureMessageField.getDataParsed().getLocalizedStrings() : null;

            final ContentNodeField accountIdField = fields.where(ContentNodeFieldKeyType.ACCOUNT_ID);
            // An absent AccountId stays null instead of becoming 0, so callers can tell a missing
            // id from a zero id; SubscriberId below works the same way.
            final Integer accountId = accountIdField != null ? accountIdField.getDataParsed().getValueAsInteger() : null;

            final ContentNodeField subscriberIdField = fields.where(ContentNodeFieldKeyType.SUBSCRIBER_ID);
            final Integer subscriberId = subscriberIdField != null ? subscriberIdField.getDataParsed().getValueAsInteger() : null;

            final ContentNodeField requiresDebitCardField = fields.where(ContentNodeFieldKeyType.REQUIRES_DEBIT_CARD);
            // Read like Success: a missing RequiresDebitCard field counts as false.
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
