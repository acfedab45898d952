/*
 * Builds the SET_PUSH_TOKEN request, which carries only the push token under "params"; no session
 * id is sent.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SetPushTokenBody extends JSONMessageMyGeocell {

    /**
     * Static, resolved once and passed to the superclass together with 0; Gson skips static
     * fields, so it is not written as its own property.
     */
    private static int method = MethodType.SET_PUSH_TOKEN.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public SetPushTokenBody(String pushToken) {
        super(method, 0);
        paramsBody = new ParamsBody(pushToken, 2);
    }

    private static class ParamsBody extends RequestParamsBody {
        public ParamsBody(String pushToken, Integer osType) {
            this.pushToken = pushToken;
        }

        @SerializedName("pushToken")
        private String pushToken;

        public String getPushToken() {
            return pushToken;
        }

        public void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }
    }
}
