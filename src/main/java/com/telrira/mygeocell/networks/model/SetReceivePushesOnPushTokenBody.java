/*
 * Builds the SET_RECEIVE_PUSHES_ON_PUSH_TOKEN request, which sets whether the given push token
 * receives updates. The request is keyed by the token alone, with no session id.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SetReceivePushesOnPushTokenBody extends JSONMessageMyGeocell {
    private static int method = MethodType.SET_RECEIVE_PUSHES_ON_PUSH_TOKEN.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public SetReceivePushesOnPushTokenBody(String pushToken, boolean receiveUpdates) {
        super(method, 0);
        paramsBody = new ParamsBody(pushToken, receiveUpdates);
    }

    private static class ParamsBody extends RequestParamsBody {
        /**
         * Neither argument is checked; a null token is stored as it is.
         */
        public ParamsBody(String pushToken, boolean receiveUpdates) {
            this.pushToken = pushToken;
            this.receiveUpdates = receiveUpdates;
        }

        @SerializedName("pushToken")
        private String pushToken;

        /**
         * Primitive boolean, so Gson always writes it as true or false and never leaves it out as
         * null.
         */
        @SerializedName("receiveUpdates")
        private boolean receiveUpdates;

        public String getPushToken() {
            return pushToken;
        }

        public void setPushToken(String pushToken) {
            this.pushToken = pushToken;
        }

        public boolean isReceiveUpdates() {
            return receiveUpdates;
        }

        public void setReceiveUpdates(boolean receiveUpdates) {
            this.receiveUpdates = receiveUpdates;
        }
    }
}
