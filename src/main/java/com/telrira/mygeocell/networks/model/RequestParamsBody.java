/*
 * Base request params: Gson writes the public platform field, preset to 2, for every subclass.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class RequestParamsBody {

    @SerializedName("platform")
    public Integer platform = 2;

    public RequestParamsBody() {

    }
}
