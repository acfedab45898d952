/*
 * Builds the login request that carries a phone number, password and platform version. The
 * constructor passes the method code and 0 to the base. The nested params object has no accessors,
 * so its values are fixed once the constructor runs.
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestParamsBody;

public class AuthorizeWithPasswordBody extends JSONMessageMyGeocell {

    /**
     * Static, so it is not serialized; it only selects the method code given to the superclass.
     */
    private static int method = MethodType.AUTHORIZE_WITH_PASSWORD.getValue();

    @SerializedName("params")
    private ParamsBody params;

    public AuthorizeWithPasswordBody(String phoneNumber, String password, String platformVersion) {
        super(method, 0);
        this.params = new ParamsBody(phoneNumber, password, platformVersion);
    }

    private static class ParamsBody extends RequestParamsBody {
        @SerializedName("phoneNumber")
        private String phoneNumber;

        /**
         * Stored exactly as passed in and written into the JSON body, so any encoding of the
         * password must happen before the constructor is called.
         */
        @SerializedName("password")
        private String password;

        @SerializedName("platformVersion")
        private String platformVersion;

        public ParamsBody(String phoneNumber, String password, String platformVersion) {
            this.phoneNumber = phoneNumber;
            this.password = password;
            this.platformVersion = platformVersion;
        }
    }
}
