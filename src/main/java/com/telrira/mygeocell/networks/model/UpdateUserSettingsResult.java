/*
 * Holds the settings-update reply. Gson maps "params" onto a ContentNode subclass that adds
 * nothing, and getParamsBody returns null when "params" is absent.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class UpdateUserSettingsResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
    }
}
