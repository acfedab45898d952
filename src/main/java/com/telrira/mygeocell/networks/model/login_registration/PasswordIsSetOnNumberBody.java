/*
 * Builds the request that asks whether a password is set on a phone number. The constructor passes
 * the method code and 0 to the base and wraps the number alone in a nested object that Gson writes
 * under "params".
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestParamsBody;

public class PasswordIsSetOnNumberBody extends JSONMessageMyGeocell{
    /**
     * Static, so excluded from the JSON; it only supplies the method code.
     */
    private static int method = MethodType.PASSWORD_SET_ON_NUMBER.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public PasswordIsSetOnNumberBody(String phoneNumber) {
        super(method, 0);
        this.paramsBody = new ParamsBody(phoneNumber);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("phoneNumber")
        private String phoneNumber;

        public ParamsBody(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
