/*
 * Response to cancelling all direct-debit services. It is parsed as a ContentNode, and getModel
 * reads the node's fields into a DeleteDirectDebitResponseModel.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.List;

public class CancelAllDirectDebitServicesResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Each field is optional. A missing SUCCESS gives false, and a missing SUCCESS_MESSAGE or
         * FAILURE_MESSAGE gives null. So a node with no matching fields yields an unsuccessful
         * model with no texts. getFields itself must return non-null.
         */
        public DeleteDirectDebitResponseModel getModel() {
            ContentNodeFieldArray contentNodeFieldArray = getFields();

            ContentNodeField successF = contentNodeFieldArray.where(ContentNodeFieldKeyType.SUCCESS);
            boolean success = successF != null ? successF.getDataParsed().getValueAsBoolean() : false;

            ContentNodeField successMessageF = contentNodeFieldArray.where(ContentNodeFieldKeyType.SUCCESS_MESSAGE);
            List<LocalizedString> successMessage = successMessageF != null ? successMessageF.getDataParsed().getLocalizedStrings() : null;

            ContentNodeField errorMessageF = contentNodeFieldArray.where(ContentNodeFieldKeyType.FAILURE_MESSAGE);
            List<LocalizedString> errorMessage = errorMessageF != null ? errorMessageF.getDataParsed().getLocalizedStrings() : null;

            return new DeleteDirectDebitResponseModel(success, successMessage, errorMessage);
        }
    }
}
