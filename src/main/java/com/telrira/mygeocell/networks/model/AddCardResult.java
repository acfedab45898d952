/*
 * Response to the add-card request. Its params carry the payment page URL, the success and fail
 * redirect URLs, and localized success and error texts. map flattens these into a
 * BankTransactionUrlsModel, resolving both texts in the language currently set in Settings.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

import java.util.List;

public class AddCardResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public void setParamsBody(ParamsBody paramsBody) {
        this.paramsBody = paramsBody;
    }

    /**
     * Passes the three URLs through unchanged and always sets the final constructor argument to
     * true. The params argument must be non-null, because its fields are read directly.
     */
    public static BankTransactionUrlsModel map(AddCardResult.ParamsBody paramsBody) {
        int language = Settings.getInstance().getLanguage().getIntValue();
        String successDescription = AppUtils.getLocalizedString(language, paramsBody.successDescription);
        String errorDescription = AppUtils.getLocalizedString(language, paramsBody.errorDescription);
        return new BankTransactionUrlsModel(paramsBody.paymentUrl,
                paramsBody.successUrl,
                paramsBody.failUrl,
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
         * The JSON key is successMessage while the field is named successDescription. Changing the
         * annotation value would leave this field unfilled by Gson.
         */
        @SerializedName("successMessage")
        public List<LocalizedString> successDescription;
        @SerializedName("successUrl")
        public String successUrl;
    }

}
