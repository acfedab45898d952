/*
 * Parses the reply to the do-not-disturb registration request into a BaseSuccessModel holding the
 * reply's success flag.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.BaseSuccessModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

public class SetDoNotDisturbForCompanyRegistrationResult extends JSONMessageMyGeocell{

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Any exception raised while reading the SUCCESS field is printed and then rethrown
         * unchanged, so the caller still receives the failure.
         */
        public BaseSuccessModel getModel() throws Exception {
            try {
                ContentNodeFieldArray fields = this.getFields();
                boolean success = fields.where(ContentNodeFieldKeyType.SUCCESS).getDataParsed().getValueAsBoolean();
                return new BaseSuccessModel(success);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }

    }
}
