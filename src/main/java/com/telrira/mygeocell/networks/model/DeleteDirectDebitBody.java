/*
 * Builds the JSON request that deletes a direct debit. Gson writes the nested ParamsBody under
 * "params" with the session, record and direct debit ids given to the constructor.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class DeleteDirectDebitBody extends JSONMessageMyGeocell {

    /**
     * Static, so the MethodType lookup runs once, when the class loads, and every instance sends
     * the same method number.
     */
    private static int method = MethodType.DELETE_DIRECT_DEBIT.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public DeleteDirectDebitBody(String sessionId, Integer recordId, Integer directDebitId) {
        super(method, 0);
        this.paramsBody = new ParamsBody(sessionId, recordId, directDebitId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("recordId")
        private Integer recordId;
        @SerializedName("directDebitId")
        private Integer directDebitId;

        public ParamsBody(String sessionId, Integer recordId, Integer directDebitId) {
            this.sessionId = sessionId;
            this.recordId = recordId;
            this.directDebitId = directDebitId;
        }
    }
}
