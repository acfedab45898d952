/*
 * Request body for any call whose params are only a session id and a parent id. The caller picks
 * the method through MethodType, and Gson writes sessionId and parentId under "params".
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GeneralTemplateBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GeneralTemplateBody(String sessionId, Integer parentId, MethodType methodType) {
        // methodType must not be null, since its number is read here before the params are built.
        super(methodType.getValue(), 0);
        this.paramsBody = new ParamsBody(sessionId, parentId);
    }

    private static class ParamsBody extends AccountRequestParamsBody {
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("parentId")
        private Integer parentId;

        public ParamsBody(String sessionId, Integer parentId) {
            this.sessionId = sessionId;
            this.parentId = parentId;
        }
    }
}
