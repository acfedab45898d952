/*
 * Builds the request that sets a user's password: the constructor passes the SET_USER_PASSWORD
 * method code to the base message and puts the new password and session id in a nested object that
 * Gson writes under "params".
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestParamsBody;

public class SetUserPasswordBody extends JSONMessageMyGeocell {

    private static int method = MethodType.SET_USER_PASSWORD.getValue();

    @SerializedName("params")
    private ParamsBody params;

    public SetUserPasswordBody(String newPassword, String sessionId) {
        super(method, 0);
        params = new ParamsBody(newPassword, sessionId);
    }

    private static class ParamsBody extends RequestParamsBody{

        @SerializedName("newPassword")
        private String newPassword;

        @SerializedName("sessionId")
        private String sessionId;

        /**
         * Both values are stored as given, with no check for null or empty strings.
         */
        public ParamsBody(String newPassword, String sessionId) {
            this.newPassword = newPassword;
            this.sessionId = sessionId;
        }
    }
}
