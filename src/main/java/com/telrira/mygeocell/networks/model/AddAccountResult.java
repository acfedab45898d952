/*
 * Reply model filled by Gson. Its "params" object carries an identifier and a list of mobile
 * numbers, and both stay null when absent from the JSON.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAccountResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody {
        @SerializedName("identifier")
        public String identifier;
        @SerializedName("mobileNumbers")
        public List<String> mobileNumbers;
    }
}
