/*
 * Builds the request asking the server to send an authorization SMS: the constructor hands the
 * method code to the base message and stores the phone number in a nested object that Gson writes
 * under "params".
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestParamsBody;

public class RequestAuthorizationSMSBody extends JSONMessageMyGeocell{

    /**
     * Static, so the constructor can pass it to super before any instance field exists.
     */
    private static int method = MethodType.REQUEST_AUTHORIZATION_SMS.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public RequestAuthorizationSMSBody(String phoneNumber) {
        super(method, 0);
        paramsBody = new ParamsBody(phoneNumber);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("phoneNumber")
        private String phoneNumber;

        public ParamsBody(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
