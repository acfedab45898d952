/*
 * Response to flexible-service activation, whose params are parsed as a ContentNode tree. convert
 * turns each child node into an ActivateFlexibleServicesModel with an icon, two titles and a
 * success flag. Each model is localized with the language stored in Settings. The Android context
 * is passed down so the icon image can be picked by screen dimension.
 */
package com.telrira.mygeocell.networks.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;

import java.util.ArrayList;
import java.util.List;

public class ActivateFlexibleServicesResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {

        /**
         * Returns an empty list when the node has no children. Otherwise it returns one model per
         * child, in child order.
         */
        public List<ActivateFlexibleServicesModel> convert(Context context) {
            List<ActivateFlexibleServicesModel> res = new ArrayList<>();

            if (getChildren() != null) {
                for (ContentNode node : getChildren()) {
                    ActivateFlexibleServicesModel activateFlexibleServicesModel = new ActivateFlexibleServicesModel();

                    activateFlexibleServicesModel.convert(node, context);

                    res.add(activateFlexibleServicesModel);
                }
            }
            return res;
        }

        public static class ActivateFlexibleServicesModel {
            private String icon;
            private String title1;
            private String title2;
            private boolean success;

            public ActivateFlexibleServicesModel() {

            }

            public ActivateFlexibleServicesModel(String icon, String title1, String title2, boolean success) {
                this.icon = icon;
                this.title1 = title1;
                this.title2 = title2;
                this.success = success;
            }

            /**
             * Reads the language once and uses it for both titles and the icon. The success flag
             * is true only when ServiceState.getKey of the SERVICE_STATE integer is ACTIVE; any
             * other result gives false.
             */
            public void convert(ContentNode contentNode, Context context) {
                int language = Settings.getInstance().getLanguage().getIntValue();
                ContentNodeFieldArray fields = contentNode.getFields();

                String icon = null;
                String title1 = AppUtils.getTitle(language, fields, ContentNodeFieldKeyType.TITLE1);
                String title2 = AppUtils.getTitle(language, fields, ContentNodeFieldKeyType.TITLE2);

                ContentNodeField field = fields.where(ContentNodeFieldKeyType.ICON);

                int activationStatus = AppUtils.getInt(fields, ContentNodeFieldKeyType.SERVICE_STATE);

                // Without an ICON field the icon stays null, and getDataParsed is never called on
                // a missing field.
                if (field != null) {
                    icon = AppUtils.getLocalizedMultiResImageByDimension(context, language, field.getDataParsed().getValueAsLocalizedMultiResImages());
                }
                setTitle1(title1);
                setTitle2(title2);
                setIcon(icon);
                // Setters are called at the end, so a model keeps its old values if an earlier
                // lookup throws.
                setSuccess(ServiceState.getKey(activationStatus) == ServiceState.ACTIVE);
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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

            public boolean isSuccess() {
                return success;
            }

            public void setSuccess(boolean success) {
                this.success = success;
            }
        }
    }
}
