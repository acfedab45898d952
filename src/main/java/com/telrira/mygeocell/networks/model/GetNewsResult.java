/*
 * Holds the news list's "params" content node; unlike the other result classes, it does not extend
 * JSONMessageMyGeocell.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetNewsResult  {
    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode { }
}
