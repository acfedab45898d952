/*
 * Response to company confirmation. It is parsed as a ContentNode whose SUCCESS field getModel
 * turns into a BaseSuccessModel.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.model.BaseSuccessModel;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

public class ConfirmCompanyResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * A missing SUCCESS field gets no default here. The resulting exception is printed and
         * then rethrown, so callers must catch it.
         */
        public BaseSuccessModel getModel() throws Exception {
            try {
                ContentNodeFieldArray fields = getFields();
                boolean success = fields.where(ContentNodeFieldKeyType.SUCCESS).getDataParsed().getValueAsBoolean();
                return new BaseSuccessModel(success);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }
}
