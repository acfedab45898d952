/*
 * Holds the password-login reply. Gson maps "params" onto a ContentNode subclass with no extra
 * members, so callers read the reply through ContentNode's accessors. getParamsBody returns null
 * if the reply lacks "params".
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;

public class AuthorizeWithPasswordResult extends JSONMessageMyGeocell {
    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
    }
}
