/*
 * Request message for the flexible-service activation method, whose params hold the session id and
 * the list of service codes to activate. Because ParamsBody extends AccountRequestParamsBody, its
 * constructor also fills the account from Settings. The serialized params therefore carry
 * sessionId, serviceCodes and account together.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

import java.util.ArrayList;

public class ActivateFlexibleServicesBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ActivateFlexibleServicesBody(String sessionId, ArrayList<String> serviceCodes) {
        super(MethodType.ACTIVATE_FLEXIBLE_SERVICES.getValue(), 0);
        paramsBody = new ParamsBody(sessionId, serviceCodes);
    }

    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("serviceCodes")
        private ArrayList<String> serviceCodes;

        /**
         * The implicit superclass constructor has already set the account by this point. The list
         * reference is stored as given, so later changes the caller makes to it appear in the
         * serialized request.
         */
        public ParamsBody(String sessionId, ArrayList<String> serviceCodes) {
            this.sessionId = sessionId;
            this.serviceCodes = serviceCodes;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public ArrayList<String> getServiceCodes() {
            return serviceCodes;
        }

        public void setServiceCodes(ArrayList<String> serviceCodes) {
            this.serviceCodes = serviceCodes;
        }
    }
}
