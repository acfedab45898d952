/*
 * Turns the server's reply to a funds check into a FundsAreSufficientForServiceModel. getModel()
 * reads the FUNDS_ARE_SUFFICIENT field and two titles from the ContentNode fields. Any exception
 * during this is caught, printed and announced on the default EventBus as an OnErrorOccurredEvent.
 * In that case getModel() returns null, so callers must check for it.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class FundsAreSufficientForServiceResult extends JSONMessageMyGeocell {
    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * The flag is read without a null check, so a reply missing FUNDS_ARE_SUFFICIENT makes
         * where() give null and the following call throw; the catch block then posts the error
         * event and returns null.
         */
        public FundsAreSufficientForServiceModel getModel() {
            try {
            ContentNodeFieldArray allFields = getFields();
            ContentNodeField fundsAreSufficient = allFields.where(ContentNodeFieldKeyType.FUNDS_ARE_SUFFICIENT);
            boolean fundsAreSufficientResult = fundsAreSufficient.getDataParsed().getValueAsBoolean();
            // Both titles are read through AppUtils.getTitle with the same field array, differing
            // only in the key type.
            String mTitle1 = AppUtils.getTitle(allFields, ContentNodeFieldKeyType.TITLE1);
            String mTitle2 = AppUtils.getTitle(allFields, ContentNodeFieldKeyType.TITLE2);
            return new FundsAreSufficientForServiceModel(fundsAreSufficientResult, mTitle1, mTitle2);
            }catch (Exception e){
                e.printStackTrace();
                EventBus.getDefault().post(new OnErrorOccurredEvent());
                return null;
            }
        }
    }

    /**
     * Serializable, so the model can be passed on through Java serialization, for example between
     * screens.
     */
    public static class FundsAreSufficientForServiceModel implements Serializable {
        private  boolean success;
        private String title1;
        private String title2;

        /**
         * Not set by the constructor, so it starts false and changes only through
         * setShowSecondary.
         */
        private boolean showSecondary;

        public FundsAreSufficientForServiceModel(boolean success, String title1, String title2) {
            this.success = success;
            this.title1 = title1;
            this.title2 = title2;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public boolean isShowSecondary() {
            return showSecondary;
        }

        public void setShowSecondary(boolean showSecondary) {
            this.showSecondary = showSecondary;
        }
    }
}
