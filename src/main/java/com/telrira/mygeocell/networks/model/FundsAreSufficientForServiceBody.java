/*
 * Builds a request asking whether the balance covers a service costing up to a given price. The
 * caller supplies both the MethodType and the price. ParamsBody stores the session id and the
 * price under `params`.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class FundsAreSufficientForServiceBody extends JSONMessageMyGeocell {
    @SerializedName("params")
    private ParamsBody paramsBody;

    /**
     * Only the method id's integer value is sent; the second superclass argument is always 0.
     */
    public FundsAreSufficientForServiceBody(String sessionId, Double maxServicePrice, MethodType methodType) {
        super(methodType.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId, maxServicePrice);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        /**
         * Boxed Double, so a null price from the caller is stored as null rather than 0.
         */
        @SerializedName("maxServicePrice")
        private Double maxServicePrice;

        /**
         * Leaves both fields null until the setters are used.
         */
        public ParamsBody() {
        }

        public ParamsBody(String sessionId, Double maxServicePrice) {
            this.sessionId = sessionId;
            this.maxServicePrice = maxServicePrice;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public Double getMaxServicePrice() {
            return maxServicePrice;
        }

        public void setMaxServicePrice(Double maxServicePrice) {
            this.maxServicePrice = maxServicePrice;
        }
    }
}
