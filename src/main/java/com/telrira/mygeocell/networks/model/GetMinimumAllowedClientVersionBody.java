/*
 * Request body for the minimum allowed client version; it takes no arguments and sends an empty
 * params object.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetMinimumAllowedClientVersionBody extends JSONMessageMyGeocell {
    private static final int method = MethodType.GET_MINIMUM_ALLOWED_CLIENT_VERSION.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody = new ParamsBody();

    public GetMinimumAllowedClientVersionBody() {
        super(method, 0);
    }

    private static class ParamsBody extends RequestParamsBody { }
}
