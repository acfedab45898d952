/*
 * Request body for news with an empty params object. The method id comes from the caller's
 * MethodType, so the same body serves any news method without arguments.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;

public class GetNewsBody extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public GetNewsBody(MethodType methodType){
        super(methodType.getValue(), 0);
        paramsBody = new ParamsBody();

    }

    private static class ParamsBody extends RequestParamsBody {
        public ParamsBody() {
        }
    }
}
