/*
 * Holds the reply to a roaming enable or disable request; `params` is read as a ContentNode with
 * no extra parsing added here.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class EnableDisableRoamingResult extends JSONMessageMyGeocell {
    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

    }
}
