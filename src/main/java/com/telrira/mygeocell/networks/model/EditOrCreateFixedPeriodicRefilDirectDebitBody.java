/*
 * Builds the request for creating or editing a fixed periodic refill by direct debit, as the
 * `params` object of a JSONMessageMyGeocell whose method id is the edit-or-create direct debit
 * entry of MethodType. The public constructor takes all eight values and hands them to the nested
 * ParamsBody. ParamsBody passes the session, account and bank values to BaseDirectDebitParamsBody
 * and keeps date, amount and image itself.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class EditOrCreateFixedPeriodicRefilDirectDebitBody extends JSONMessageMyGeocell{
    @SerializedName("params")
    private ParamsBody paramsBody;


    public EditOrCreateFixedPeriodicRefilDirectDebitBody(String sessionId
            , String accountNumber
            ,Integer date
            ,Integer ammount
            ,String image
            ,String bankAccount
            ,Integer bankId
            ,Integer caption) {
        // The method id is fixed for this class, unlike the roaming bodies, where the caller picks
        // it; the second argument is always 0.
        super(MethodType.EDIT_OR_CREATE_FIXED_PERIODIC_REFIL_DIRECT_DEBIT.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId,accountNumber,date, ammount, image, bankAccount, bankId, caption);
    }

    /**
     * Adds the refill-specific fields; the `ammount` key is spelled as in the field name, so
     * renaming either changes the JSON key.
     */
    private static class ParamsBody extends BaseDirectDebitParamsBody {

        @SerializedName("date")
        private  Integer date;

        @SerializedName("ammount")
        private  Integer ammount;

        @SerializedName("image")
        private  String image;

        public ParamsBody(String sessionId
                , String accountNumber
                ,Integer date
                ,Integer ammount
                ,String image
                ,String bankAccount
                ,Integer bankId
                ,Integer caption) {
            // The bank account, bank id and caption go to the base class, not to fields here.
            super(sessionId,accountNumber,bankAccount,bankId, caption);
            this.date = date;
            this.ammount = ammount;
            this.image = image;
        }
    }
}
