/*
 * Reply carrying the bank URLs for setting up direct debit; getModel reads the same six fields as
 * the balance refill reply and yields the same BankTransactionUrlsModel type, with both messages
 * localized to the current language.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import java.util.List;

public class GetBankUrlForDirectDebitResult extends JSONMessageMyGeocell {
    @SerializedName("params") private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
        /**
         * All six fields must be present, because each where() result is dereferenced without a
         * null check and a missing key throws a NullPointerException.
         */
        public BankTransactionUrlsModel getModel(){
            ContentNodeFieldArray node = getFields();
            int language = Settings.getInstance().getLanguage().getIntValue();
            String transactionUrl;

            transactionUrl = node.where(ContentNodeFieldKeyType.TRANSACTION_URL).getDataParsed().getValueAsString();
            String successUrl = node.where(ContentNodeFieldKeyType.SUCCESS_URL).getDataParsed().getValueAsString();
            String failUrl = node.where(ContentNodeFieldKeyType.FAIL_URL).getDataParsed().getValueAsString();
            List<LocalizedString> successMsg = node.where(ContentNodeFieldKeyType.SUCCESS_MESSAGE).getDataParsed().getLocalizedStrings();
            List<LocalizedString> failureMsg = node.where(ContentNodeFieldKeyType.FAILURE_MESSAGE).getDataParsed().getLocalizedStrings();
            // The success flag is read straight from the reply; nothing else in this method checks
            // it.
            boolean success = node.where(ContentNodeFieldKeyType.SUCCESS).getDataParsed().getValueAsBoolean();

            // The language comes from Settings on each call, so the messages follow whatever
            // language is set at that moment.
            String localizedFailMsg = AppUtils.getLocalizedString(language, failureMsg);
            String localizedSuccMsg = AppUtils.getLocalizedString(language, successMsg);

            return new BankTransactionUrlsModel(transactionUrl,successUrl,failUrl,localizedSuccMsg,localizedFailMsg,success);
        }
    }
}
