package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetNewsItemResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    /**
     * Carries the raw content tree of one news item.
     */
    public static class ParamsBody extends ContentNode { }
}
