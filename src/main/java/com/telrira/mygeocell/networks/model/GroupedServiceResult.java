/*
 * Maps one grouped-service reply node onto a BalanceItemModel. getBalanceItemModel reads only the
 * node's own fields: six optional titles through getTitle, an icon chosen for the device screen
 * through the Context, optional progress values, and a service state. Text is chosen for the
 * language stored in Settings.
 */
package com.telrira.mygeocell.networks.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.balance.BalanceItemModel;

public class GroupedServiceResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }


    public static class ParamsBody extends ContentNode {


        public BalanceItemModel getBalanceItemModel(Context context) {
            // Defaults used when the matching fields are absent: no progress bar and zero progress
            // values.
            boolean hasProgress = false;
            int progInteg = 0;
            int progress = 0;

            ContentNodeFieldArray fields = getFields();
            int languageCode = Settings.getInstance().getLanguage().getIntValue();
            String title1 = getTitle(languageCode, fields, ContentNodeFieldKeyType.TITLE1);
            String title2 = getTitle(languageCode, fields, ContentNodeFieldKeyType.TITLE2);
            String title3 = getTitle(languageCode, fields, ContentNodeFieldKeyType.TITLE3);
            String title4 = getTitle(languageCode, fields, ContentNodeFieldKeyType.TITLE4);
            String title5 = getTitle(languageCode, fields, ContentNodeFieldKeyType.TITLE5);
            String title6 = getTitle(languageCode, fields, ContentNodeFieldKeyType.TITLE6);

            if (fields.where(ContentNodeFieldKeyType.HAS_PROGRESS)!=null) {

                hasProgress = fields.where(ContentNodeFieldKeyType.HAS_PROGRESS).getDataParsed().getValueAsBoolean();
            }
            // Picks the icon image for this language and this device's display, using the Context
            // passed in.
            String iconHref = AppUtils.getLocalizedMultiResImageByDimension(context, languageCode,
                    fields.where(ContentNodeFieldKeyType.ICON).getDataParsed().getValueAsLocalizedMultiResImages());

            ContentNodeField progField = fields.where(ContentNodeFieldKeyType.PROGRESS);
            if (progField != null) {
                // Multiplied by 100 and truncated toward zero, so a value of 0.756 gives 75.
                progress = (int) (progField.getDataParsed().getValueAsDouble()*100);
            }
            ContentNodeField progInteqField = fields.where(ContentNodeFieldKeyType.PROGRESS_INTEGRAL);
            if (progInteqField != null) {
                progInteg = progInteqField.getDataParsed().getValueAsInteger();
            }

            ContentNodeField state = fields.where(ContentNodeFieldKeyType.SERVICE_STATE);
            // A missing state field falls back to UNDEFINED's code before the lookup, so the model
            // is given UNDEFINED.
            ServiceState serviceState = ServiceState.getKey(state != null ? state.getDataParsed().getValueAsInteger() : ServiceState.UNDEFINED.getValue());

            BalanceItemModel itemModel = new BalanceItemModel(title1, title2, title3, title4, title5, title6, progInteg, iconHref, progress, hasProgress, serviceState);
            return itemModel;
        }

        /**
         * Returns the localized text of the given field, or an empty string when the node lacks
         * that field.
         */
        private String getTitle(int languageCode, ContentNodeFieldArray fields, ContentNodeFieldKeyType contentNodeFieldKeyType) {
            ContentNodeField fieldIn = fields.where(contentNodeFieldKeyType);
            if (fieldIn != null) {
                return AppUtils.getLocalizedString(languageCode, fieldIn.getDataParsed().getLocalizedStrings());
            }
            return "";
        }
    }

}
