/*
 * Response for the minimum allowed client version; ParamsBody reads the MINIMUM_ANDROID_VERSION
 * field as an integer.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;

public class GetMinimumAllowedClientVersionResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Returns null when the field is missing, so callers must check before unboxing the result
         * to an int.
         */
        public Integer getVersion() {

            ContentNodeField minimumVersionField = getFields().where(ContentNodeFieldKeyType.MINIMUM_ANDROID_VERSION);
            return minimumVersionField == null ? null : minimumVersionField.getDataParsed().getValueAsInteger();

        }
    }
}
