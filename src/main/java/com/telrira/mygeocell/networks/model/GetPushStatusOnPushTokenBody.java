/*
 * Builds the request that asks for push status by push token. The constructor passes this method's
 * code and message type 0 to the base envelope, which also assigns a new message id. It then wraps
 * the token in a params object that Gson writes under "params".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetPushStatusOnPushTokenBody extends JSONMessageMyGeocell{

    /**
     * Set when the class loads, so it is ready before the constructor's super call reads it.
     */
    private static int method = MethodType.GET_PUSH_STATUS_ON_PUSH_TOKEN.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetPushStatusOnPushTokenBody(String pushToken) {
        super(method, 0);
        this.paramsBody = new ParamsBody(pushToken);
    }


    /**
     * Inherits the platform field, so "params" carries both platform and pushToken.
     */
    private static class ParamsBody extends RequestParamsBody {

        @SerializedName("pushToken")
        private String pushToken;

        public ParamsBody(String pushToken) {
            this.pushToken = pushToken;
        }

        public String getPushToken() {
            return pushToken;
        }

        public void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }
    }
}
