/*
 * Builds the request that updates a user's settings. The constructor passes the method code and 0
 * to the base message. It then packs the session id, push token, language code and updates flag
 * into a nested object that Gson writes under "params". Setters on the nested object let values
 * change after construction, as long as that happens before the message is serialized.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class UpdateUserSettingsBody extends JSONMessageMyGeocell {

        /**
         * Static, so Gson does not serialize it. It is evaluated once when the class loads and is
         * passed to the superclass in every constructor call.
         */
        private static int method = MethodType.UPDATE_USER_SETTINGS.getValue();

        @SerializedName("params")
        private ParamsBody paramsBody;

        public UpdateUserSettingsBody(String sessionId, String pushToken, Integer languageCode, boolean receiveUpdates) {
            super(method, 0);
            this.paramsBody = new ParamsBody(sessionId, pushToken, languageCode, receiveUpdates);
        }

        private static class ParamsBody extends RequestParamsBody {

            @SerializedName("sessionId")
            private String sessionId;

            @SerializedName("pushToken")
            private String pushToken;

            /**
             * Boxed, so a caller may pass null. By default Gson then omits the "languageCode" key
             * unless the Gson instance is configured to serialize nulls.
             */
            @SerializedName("languageCode")
            private Integer languageCode;

            /**
             * Primitive, so the key is always written, as true or false.
             */
            @SerializedName("receiveUpdates")
            private boolean receiveUpdates;

            public ParamsBody(String sessionId, String pushToken, Integer languageCode, boolean receiveUpdates) {
                this.sessionId = sessionId;
                this.pushToken = pushToken;
                this.languageCode = languageCode;
                this.receiveUpdates = receiveUpdates;
            }

            public String getSessionId() {
                return sessionId;
            }

            public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
            }

            public String getPushToken() {
                return pushToken;
            }

            public void setPushToken(String pushToken) {
                this.pushToken = pushToken;
            }

            public Integer getLanguageCode() {
                return languageCode;
            }

            public void setLanguageCode(Integer languageCode) {
                this.languageCode = languageCode;
            }

            public boolean isReceiveUpdates() {
                return receiveUpdates;
            }

            public void setReceiveUpdates(boolean receiveUpdates) {
                this.receiveUpdates = receiveUpdates;
            }
        }
    }
