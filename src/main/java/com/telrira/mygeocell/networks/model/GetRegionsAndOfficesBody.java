/*
 * Builds the offices request: the base envelope gets the offices method code and type 0, and
 * "params" carries only the inherited platform field.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetRegionsAndOfficesBody extends JSONMessageMyGeocell {

    private static final int method = MethodType.GET_OFFICES.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetRegionsAndOfficesBody() {
        super(method, 0);
        this.paramsBody = new ParamsBody();
    }

    private static class ParamsBody extends RequestParamsBody {
    }

}
