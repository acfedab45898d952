/*
 * Builds the request that creates or edits a balance-limit-controlled direct debit. The
 * constructor passes the method name from MethodType and 0 to the JSONMessageMyGeocell base, then
 * wraps its arguments in a private ParamsBody that Gson writes under "params". The name, type,
 * code, account id and subscriber id go to BaseDirectDebitParamsBody, while the two amounts and
 * the image are kept only in this request's ParamsBody.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class EditOrCreateBalanceLimitControlledDirectDebitBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public EditOrCreateBalanceLimitControlledDirectDebitBody(String directDebitName,
                                                             String directDebitType,
                                                             Integer minAmmount,
                                                             Integer ammount,
                                                             String image,
                                                             String code,
                                                             Integer accountId,
                                                             Integer subscriberId) {
        super(MethodType.EDIT_OR_CREATE_BALANCE_LIMIT_CONTROLED_DIRECT_DEBIT.getValue(), 0);

        // Arguments are forwarded in the same order the outer constructor takes them.
        paramsBody = new ParamsBody(directDebitName,
                directDebitType,
                minAmmount,
                ammount,
                image,
                code,
                accountId,
                subscriberId);
    }

    /**
     * Private, so the outer constructor is the only way to create one, and its values cannot be
     * changed later.
     */
    private static class ParamsBody extends BaseDirectDebitParamsBody {

        /**
         * The JSON keys keep the double m exactly as written in these annotations. With Gson's
         * default settings, a null Integer or image leaves its key out of the JSON.
         */
        @SerializedName("minAmmount")
        private Integer minAmmount;

        @SerializedName("ammount")
        private Integer ammount;

        @SerializedName("image")
        private String image;

        public ParamsBody(String directDebitName,
                          String directDebitType,
                          Integer minAmmount,
                          Integer ammount,
                          String image,
                          String code,
                          Integer accountId,
                          Integer subscriberId) {
            super(directDebitName,
                    directDebitType,
                    code,
                    accountId,
                    subscriberId);

            this.minAmmount = minAmmount;
            this.ammount = ammount;
            this.image = image;
        }

    }

}
