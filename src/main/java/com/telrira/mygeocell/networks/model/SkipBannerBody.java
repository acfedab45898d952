/*
 * Builds a request that carries a session id and a popup id, sent with the
 * SET_POPUP_DO_NOT_DISTURB method code.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class SkipBannerBody extends JSONMessageMyGeocell {

    /**
     * The method code is fixed when the class loads and shared by all instances; Gson leaves this
     * static field out of the body.
     */
    private static int method = MethodType.SET_POPUP_DO_NOT_DISTURB.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public SkipBannerBody(String sessionId,
                          Integer popupId) {
        super(method, 0);
        paramsBody = new ParamsBody(sessionId, popupId);
    }

    private static class ParamsBody extends RequestParamsBody {

        /**
         * Leaves both fields null; the outer class uses only the two-argument constructor.
         */
        public ParamsBody() {
        }

        public ParamsBody(String sessionId,
                          Integer popupId) {
            this.sessionId = sessionId;
            this.popupId = popupId;
        }

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("popupId")
        private Integer popupId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public Integer getPopupId() {
            return popupId;
        }

        public void setPopupId(Integer popupId) {
            this.popupId = popupId;
        }
    }

}
