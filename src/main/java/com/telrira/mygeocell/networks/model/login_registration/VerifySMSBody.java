/*
 * Builds the request that checks an SMS code: the constructor passes the VERIFY_SMS method code to
 * the base message and puts the phone number and the received code in a nested object that Gson
 * writes under "params".
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestParamsBody;

public class VerifySMSBody extends JSONMessageMyGeocell{
    private static int method = MethodType.VERIFY_SMS.getValue();

    @SerializedName("params")
    private ParamsBody params;

    public VerifySMSBody(String phoneNumber, String smsCode) {
        super(method, 0);
        params = new ParamsBody(phoneNumber, smsCode);
    }

    private static class ParamsBody extends RequestParamsBody{

        @SerializedName("phoneNumber")
        private String phoneNumber;

        @SerializedName("smsCode")
        private String smsCode;

        public ParamsBody(String phoneNumber, String smsCode) {
            // Both values are stored as given, with no format check.
            this.phoneNumber = phoneNumber;
            this.smsCode = smsCode;
        }
    }

}
