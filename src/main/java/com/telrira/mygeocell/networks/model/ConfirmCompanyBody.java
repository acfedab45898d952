/*
 * Request message for the company TIN registration method. It carries the session id, the TIN sent
 * under the companyId key, and the account identifier that AccountRequestParamsBody fills from
 * Settings.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class ConfirmCompanyBody extends JSONMessageMyGeocell {
    private static int method = MethodType.REGISTER_COMPANY_TIN.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    /**
     * The tin argument is stored as companyId inside params.
     */
    public ConfirmCompanyBody(String sessionId, String tin) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, tin);
    }

    private static class ParamsBody extends AccountRequestParamsBody {

        @SerializedName("sessionId")
        private String sessionId;

        @SerializedName("companyId")
        private String companyId;

        /**
         * This constructor still fills the account through the superclass and leaves sessionId and
         * companyId null.
         */
        public ParamsBody() {

        }

        public ParamsBody(String sessionId, String companyId) {
            this.sessionId = sessionId;
            this.companyId = companyId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}
