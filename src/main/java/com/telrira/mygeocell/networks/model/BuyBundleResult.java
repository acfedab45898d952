/*
 * Response to the buy-bundle request. Its params carry the payment page URL, the success and fail
 * redirect URLs, and localized success and error texts. map flattens these into a
 * BankTransactionUrlsModel, using the language currently set in Settings.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

import java.util.List;

public class BuyBundleResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public void setParamsBody(ParamsBody paramsBody) {
        this.paramsBody = paramsBody;
    }

    /**
     * The URLs pass through unchanged and the final constructor argument is always true. params
     * must be non-null, because its fields are read directly.
     */
    public static BankTransactionUrlsModel map(ParamsBody params) {
        int language = Settings.getInstance().getLanguage().getIntValue();
        String successDescription = AppUtils.getLocalizedString(language, params.successDescription);
        String errorDescription = AppUtils.getLocalizedString(language, params.errorDescription);
        return new BankTransactionUrlsModel(params.paymentUrl,
                params.successUrl,
                params.failUrl,
                successDescription, errorDescription, true);
    }

    public static class ParamsBody {

        @SerializedName("errorDescription")
        public List<LocalizedString> errorDescription;
        @SerializedName("failUrl")
        public String failUrl;
        @SerializedName("paymentUrl")
        public String paymentUrl;
        /**
         * The JSON key successMessage differs from the field name, so Gson relies on this
         * annotation to fill it.
         */
        @SerializedName("successMessage")
        public List<LocalizedString> successDescription;
        @SerializedName("successUrl")
        public String successUrl;
    }

}
