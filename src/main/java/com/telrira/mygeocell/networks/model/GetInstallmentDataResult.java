/*
 * Converts the "params" node of an installment data response into one of two view models. getModel
 * and getInstallmentModel read the same header fields and the same per-child fields. getModel
 * builds a GanvadebaModel of GanvadebaModelItem rows, and getInstallmentModel builds an
 * InstallmentModel of InstallmentChildModel rows. Both loop over every child node, one row per
 * child in order, and both turn the PROGRESS fraction into a whole percentage.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.activities.ganvadeba_act.GanvadebaModel;
import com.telrira.mygeocell.activities.installment.model.InstallmentChildModel;
import com.telrira.mygeocell.activities.installment.model.InstallmentModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.ArrayList;
import java.util.List;

public class GetInstallmentDataResult extends JSONMessageMyGeocell {

    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
        /**
         * Produces a GanvadebaModel from the next-pay value, the total paid, the per-child rows
         * and the progress percentage.
         */
        public GanvadebaModel getModel() {
            ContentNodeFieldArray fields = getFields();
            // Text values are read through AppUtils.getTitle by key from this node's own fields.
            String currenntContractTitle = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1);
            String currenntContractNumber = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE2);
            String nextContractTitle = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE3);
            String nextContractNumber = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE4);
            String debtTitle = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE5);
            String nextPayDate = AppUtils.getTitle(fields, ContentNodeFieldKeyType.NEXT_PAY_AMOUNT);
            String totalLeft = AppUtils.getTitle(fields, ContentNodeFieldKeyType.INSTALLMENT_TOTAL_LEFT_AMOUNT);
            String totalPaid = AppUtils.getTitle(fields, ContentNodeFieldKeyType.INSTALLMENT_TOTAL_PAID_AMOUNT);
            ContentNodeField progressField = fields.where(ContentNodeFieldKeyType.PROGRESS);
            // Progress arrives as a fraction and is scaled by 100, then truncated by the int cast,
            // so 0.456 becomes 45 and 0.999 becomes 99; a missing field gives 0.
            int progress = progressField != null ? (int) (progressField.getDataParsed().getValueAsDouble() * 100) : 0;

            List<ContentNode> childNodes = getChildren();
            ArrayList<GanvadebaModel.GanvadebaModelItem> items = new ArrayList<>();
            // getChildren() is iterated without a null check, so the node must have a children
            // list; an empty list yields an empty items list.
            for (ContentNode childnode : childNodes) {
                ContentNodeFieldArray childFields = childnode.getFields();
                String date = AppUtils.getTitle(childFields, ContentNodeFieldKeyType.TITLE1);
                String price = AppUtils.getTitle(childFields, ContentNodeFieldKeyType.TITLE2);
                ContentNodeField isPaidDataField = childFields.where(ContentNodeFieldKeyType.IS_PAID);
                // A child without IS_PAID counts as unpaid.
                boolean isPaid = isPaidDataField != null ? isPaidDataField.getDataParsed().getValueAsBoolean() : false;
                items.add(new GanvadebaModel.GanvadebaModelItem(date, price, isPaid));
            }

            return new GanvadebaModel(nextPayDate, totalPaid, items, progress);
        }

        /**
         * Builds an InstallmentModel from all the header values read below, the progress
         * percentage and the child rows.
         */
        public InstallmentModel getInstallmentModel() {
            ContentNodeFieldArray fields = getFields();
            String currenntContractTitle = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1);
            String currenntContractNumber = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE2);
            String nextContractTitle = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE3);
            String nextContractNumber = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE4);
            String debtTitle = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE5);
            String nextPayDate = AppUtils.getTitle(fields, ContentNodeFieldKeyType.NEXT_PAY_AMOUNT);
            String totalLeft = AppUtils.getTitle(fields, ContentNodeFieldKeyType.INSTALLMENT_TOTAL_LEFT_AMOUNT);
            String totalPaid = AppUtils.getTitle(fields, ContentNodeFieldKeyType.INSTALLMENT_TOTAL_PAID_AMOUNT);
            ContentNodeField progressField = fields.where(ContentNodeFieldKeyType.PROGRESS);
            // Same conversion as in getModel: the fraction is multiplied by 100 and truncated, and
            // the result is 0 when the field is absent.
            int progress = progressField != null ? (int) (progressField.getDataParsed().getValueAsDouble() * 100) : 0;

            List<ContentNode> childNodes = getChildren();
            List<InstallmentChildModel> items = new ArrayList<>();
            // One InstallmentChildModel per child, holding its date, price and paid flag, in the
            // children's order. As in getModel, the children list must be non-null.
            for (ContentNode childnode : childNodes) {
                ContentNodeFieldArray childFields = childnode.getFields();
                String date = AppUtils.getTitle(childFields, ContentNodeFieldKeyType.TITLE1);
                String price = AppUtils.getTitle(childFields, ContentNodeFieldKeyType.TITLE2);
                ContentNodeField isPaidDataField = childFields.where(ContentNodeFieldKeyType.IS_PAID);
                boolean isPaid = isPaidDataField != null ? isPaidDataField.getDataParsed().getValueAsBoolean() : false;
                InstallmentChildModel childModel = new InstallmentChildModel(date, price, isPaid);
                items.add(childModel);
            }

            // Argument order follows the InstallmentModel constructor: the contract titles and
            // numbers, debt title, next pay, total left, total paid, progress, then items.
            InstallmentModel installmentModel = new InstallmentModel(currenntContractTitle, currenntContractNumber, nextContractTitle, nextContractNumber,
                    debtTitle, nextPayDate, totalLeft, totalPaid, progress, items);
            return installmentModel;
        }
    }
}
