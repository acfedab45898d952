/*
 * Holds the decoded push-status reply; Gson fills "params" as a content node that adds no fields
 * of its own.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetPushStatusOnPushTokenResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

    }
}
