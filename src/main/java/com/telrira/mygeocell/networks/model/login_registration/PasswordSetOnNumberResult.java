/*
 * Holds the reply to the password-set check. Its params is a ContentNode that adds a strict
 * accessor for the first field.
 */
package com.telrira.mygeocell.networks.model.login_registration;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;

import java.util.List;

public class PasswordSetOnNumberResult extends JSONMessageMyGeocell{

    private static int method = MethodType.PASSWORD_SET_ON_NUMBER_RESULT.getValue();

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
        /**
         * Returns element 0 of getFields. A null or empty list throws IllegalStateException
         * instead of returning null, so it should be called only on a reply known to carry at
         * least one field.
         */
        public ContentNodeField getFirstField() {
            List<ContentNodeField> fields = getFields();
            if (fields == null || fields.size() == 0) {
                throw new IllegalStateException("რა ხდება ???");
            }
            return fields.get(0);
        }
    }
}
