/*
 * Holds the reply to the SMS verification request; Gson fills the "params" node, and getFirstField
 * returns the first of the content fields it inherits.
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;

public class VerifySMSResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        public ContentNodeField getFirstField() {
            // A null or empty field list raises IllegalStateException instead of an index error
            // from get(0); if there are two fields, only the first is returned.
            if (getFields() == null || getFields().size() == 0) {
                throw new IllegalStateException("რა ხდება აქანე???");
            }
            return getFields().get(0);
        }
    }
}
