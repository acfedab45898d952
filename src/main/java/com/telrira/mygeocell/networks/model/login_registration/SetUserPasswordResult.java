/*
 * Holds the reply to the set-password request; Gson fills the "params" node, which callers read
 * through getParamsBody.
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;

public class SetUserPasswordResult extends JSONMessageMyGeocell {

    private static final String SESSION_ID_KEY = "SessionId";

    private static int method = MethodType.SET_USER_PASSWORD_RESULT.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    /**
     * Adds nothing to ContentNode and serves only as the type Gson builds for the "params" node.
     */
    public static class ParamsBody extends ContentNode{
    }
}
