/*
 * Holds the reply to the authorization SMS request: Gson fills the "params" node, and
 * getFirstField returns the first of the content fields it inherits.
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;

public class RequestAuthorizationSMSResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Throws IllegalStateException if the field list is null or empty, rather than failing
         * inside get(0); otherwise it returns the first field.
         */
        public ContentNodeField getFirstField(){
            if (getFields() == null  ||  getFields().size() == 0) throw new IllegalStateException("რა ხდება აქანე???");
            return getFields().get(0);
        }

    }
}
