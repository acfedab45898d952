/*
 * Holds the reply to deleting a direct debit: Gson puts the params object into paramsBody, a
 * ContentNode subclass. getModel reads the SUCCESS, SUCCESS_MESSAGE and FAILURE_MESSAGE fields
 * from it and returns them as a DeleteDirectDebitResponseModel.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

import lombok.Getter;

public class DeleteDirectDebitResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    @Getter
    private ParamsBody paramsBody;

    public static class ParamsBody extends ContentNode {


        public DeleteDirectDebitResponseModel getModel() {

            // getFields is used without a null check, so the reply must include a fields list.
            final ContentNodeFieldArray fields = this.getFields();

            final ContentNodeField successField = fields.where(ContentNodeFieldKeyType.SUCCESS);
            // A missing Success field counts as failure (false); each missing message field
            // becomes a null list rather than an empty one.
            final boolean success = successField != null ? successField.getDataParsed().getValueAsBoolean() : false;

            final ContentNodeField successMessageField = fields.where(ContentNodeFieldKeyType.SUCCESS_MESSAGE);
            final List<LocalizedString> successMessages = successMessageField != null ? successMessageField.getDataParsed().getLocalizedStrings() : null;

            final ContentNodeField failureMessageField = fields.where(ContentNodeFieldKeyType.FAILURE_MESSAGE);
            final List<LocalizedString> failureMessages = failureMessageField != null ? failureMessageField.getDataParsed().getLocalizedStrings() : null;

            return new DeleteDirectDebitResponseModel(
                    success,
                    successMessages,
                    failureMessages

            );
        }

    }

}
