/*
 * Builds the SET_LANGUAGE request, sending the session id, push token and language code under
 * "params". The language is an Integer code, not a locale string. The constructor checks none of
 * its three values, so any of them may be null.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SetLanguageBody extends JSONMessageMyGeocell {

    /**
     * Looked up once when the class loads; because it is static, Gson leaves it out of the JSON
     * body.
     */
    private static int method = MethodType.SET_LANGUAGE.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;


    public SetLanguageBody(String sessionId,  String pushToken, Integer languageCode) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId,  pushToken, languageCode);
    }

    /**
     * Extends RequestParamsBody, whereas the params in SetActiveServiceBody extend
     * AccountRequestParamsBody.
     */
    private static class ParamsBody extends RequestParamsBody {
        public ParamsBody(String sessionId,  String pushToken, Integer languageCode) {
            this.sessionId = sessionId;
            this.pushToken = pushToken;
            this.languageCode = languageCode;
        }

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("pushToken")
        private String pushToken;

        @SerializedName("languageCode")
        private Integer languageCode;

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
    }
}
