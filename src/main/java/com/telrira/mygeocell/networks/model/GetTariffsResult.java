/*
 * Holds the decoded tariffs reply; "params" stays a plain content node for callers to walk.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetTariffsResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }


    public static class ParamsBody extends ContentNode {

    }
}
