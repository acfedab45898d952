/*
 * Turns the "params" content-node tree of an active-services reply into view models on demand: a
 * balance detail model built from the node's own fields plus one item per child, or an installment
 * model with one child model per child. The balance path reads the current language from Settings
 * and picks localized strings itself, while the installment path resolves titles through
 * AppUtils.getTitle with no language argument. A field absent from a node falls back to a fixed
 * default: an empty string for most titles, null for the header's second title and for icons, and
 * zero or false for numbers and flags.
 */
package com.telrira.mygeocell.networks.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.activities.balance_det_activity.BalanceDetailedModel;
import com.telrira.mygeocell.activities.installment.model.InstallmentChildModel;
import com.telrira.mygeocell.activities.installment.model.InstallmentModel;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.balance.BalanceItemModel;

import java.util.ArrayList;
import java.util.List;

public class GetActiveServicesResult extends JSONMessageMyGeocell {
    /**
     * Gson fills this from the reply's "params" object; it stays null when the reply has no such
     * key.
     */
    @SerializedName("params") private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
        /**
         * Public entry point for the balance screen; the Context is passed down only to choose
         * icon images.
         */
        public BalanceDetailedModel getBalanceDetailedModel(Context ct) {
            return getBalanceItemModelWrapper(ct);
        }

        /**
         * Builds the header from this node's fields, then one BalanceItemModel per child in child
         * order.
         */
        private BalanceDetailedModel getBalanceItemModelWrapper(Context ct) {
            final ContentNodeFieldArray contentNodeFieldArray = getFields();
            // Read once per call so every title in the header is resolved in the same language.
            int languageId = Settings.getInstance().getLanguage().getIntValue();

            final String title1 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE1);
            final String title3 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE3);
            final String title6 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE6);

            // Unlike the other titles, this one stays null rather than "" when the field is absent
            // or no localized amount matches the language.
            String title2 = null;
            ContentNodeField titles2CNF = contentNodeFieldArray.where(ContentNodeFieldKeyType.TITLE2);
            if (titles2CNF != null) {
                List<LocalizedAmount> lastLanguage = AppUtils.getLocalizedAmountByLocale(languageId, titles2CNF.getDataParsed().getLocalizedAmountDatas());
                if (lastLanguage != null)
                    for (LocalizedAmount laut : lastLanguage) {
                        if (title2 == null)
                            title2 = "";
                        // Appends each amount and dimension with a trailing space, so amounts 5
                        // "GB" and 100 "min" give "5 GB 100 min " with the final space kept.
                        title2 += laut.getAmount() + " " + laut.getDimension() + " ";
                    }
            }

            String icon = null;
            ContentNodeField iconCNF = contentNodeFieldArray.where(ContentNodeFieldKeyType.ICON);
            // The variant is picked by AppUtils from the multi-resolution set using the context;
            // icon stays null without an ICON field.
            if (iconCNF != null)
                icon = AppUtils.getMultiResImageByDimension(ct, iconCNF.getDataParsed().getValueAsMultiResImages());

            List<BalanceItemModel> items = new ArrayList<>();
            List<ContentNode> chils = getChildren();
            // A null child list gives an empty item list instead of failing.
            if (chils != null) {
                for (ContentNode node : chils) {
                    items.add(getBalanceItemModel(ct, node));
                }
            }

            return new BalanceDetailedModel(title1, title2, title3, title6, icon, items);
        }

        /**
         * Maps one child node to an item; each optional field keeps its default when missing.
         */
        private BalanceItemModel getBalanceItemModel(Context ct, ContentNode node) {
            final ContentNodeFieldArray contentNodeFieldArray = node.getFields();
            int languageId = Settings.getInstance().getLanguage().getIntValue();

            final String title1 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE1);
            final String title2 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE2);

            final String title3 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE3);
            final String title4 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE4);
            final String title5 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE5);
            final String title6 = getTitle(languageId, contentNodeFieldArray, ContentNodeFieldKeyType.TITLE6);

            boolean hasProgress = false;
            ContentNodeField hasProgressCNF = contentNodeFieldArray.where(ContentNodeFieldKeyType.HAS_PROGRESS);
            if (hasProgressCNF != null)
                hasProgress = hasProgressCNF.getDataParsed().getValueAsBoolean();

            String icon = null;
            ContentNodeField iconCNF = contentNodeFieldArray.where(ContentNodeFieldKeyType.ICON);
            if (iconCNF != null)
                icon = AppUtils.getMultiResImageByDimension(ct, iconCNF.getDataParsed().getValueAsMultiResImages());

            int precent = 0;
            ContentNodeField progressCNF = contentNodeFieldArray.where(ContentNodeFieldKeyType.PROGRESS);
            if (progressCNF != null)
                precent = (int) (progressCNF.getDataParsed().getValueAsDouble() * 100);

            int integral = 0;
            ContentNodeField integralCNF = contentNodeFieldArray.where(ContentNodeFieldKeyType.PROGRESS_INTEGRAL);
            if (integralCNF != null)
                integral = integralCNF.getDataParsed().getValueAsInteger();

            ContentNodeField serviceStateCF = contentNodeFieldArray.where(ContentNodeFieldKeyType.SERVICE_STATE);
            // An absent state field falls back to the UNDEFINED code, which is then turned back
            // into an enum by getKey.
            int res = ServiceState.UNDEFINED.getValue();
            if (serviceStateCF != null)
                res = serviceStateCF.getDataParsed().getValueAsInteger();
            ServiceState serviceState = ServiceState.getKey(res);

            BalanceItemModel balanceItemModel = new BalanceItemModel(title1, title2, title3, title4, title5, title6, integral, icon, precent, hasProgress, serviceState);
            // Details are built from the whole child node, not from the fields already read above.
            balanceItemModel.setDetails(BalanceItemModel.DetailsHolder.create(node));
            return balanceItemModel;
        }

        /**
         * Titles and amounts here come back as whatever AppUtils.getTitle returns for the field,
         * with no language id passed.
         */
        public InstallmentModel getInstallmentModel() {
            final ContentNodeFieldArray contentNodeFieldArray = getFields();

            final String title1 = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.TITLE1);
            final String title2 = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.TITLE2);
            final String title3 = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.TITLE3);
            final String title4 = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.TITLE4);
            final String title5 = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.TITLE5);

            final String nextPayAmount = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.NEXT_PAY_AMOUNT);
            final String totalLeft = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.INSTALLMENT_TOTAL_LEFT_AMOUNT);
            final String totalPaid = AppUtils.getTitle(contentNodeFieldArray, ContentNodeFieldKeyType.INSTALLMENT_TOTAL_PAID_AMOUNT);

            int precent = 0;
            ContentNodeField progressCNF = contentNodeFieldArray.where(ContentNodeFieldKeyType.PROGRESS);
            // Same scaling as the balance items: a fraction of 0.5 gives 50.
            if (progressCNF != null)
                precent = (int) (progressCNF.getDataParsed().getValueAsDouble() * 100);

            List<ContentNode> children = getChildren();
            ArrayList<InstallmentChildModel> childModels = new ArrayList<>();
            // Each child becomes one InstallmentChildModel, kept in child order.
            for (ContentNode child : children) {
                final ContentNodeFieldArray childInstallment = child.getFields();
                final String childTitle1 = AppUtils.getTitle(childInstallment, ContentNodeFieldKeyType.TITLE1);
                final String childTitle2 = AppUtils.getTitle(childInstallment, ContentNodeFieldKeyType.TITLE2);

                final ContentNodeField isPaidCF = childInstallment.where(ContentNodeFieldKeyType.IS_PAID);
                boolean isPaid = false;
                // A child without an IS_PAID field counts as unpaid.
                if (isPaidCF != null)
                    isPaid = isPaidCF.getDataParsed().getValueAsBoolean();

                childModels.add(new InstallmentChildModel(childTitle1, childTitle2, isPaid));
            }

            return new InstallmentModel(title1, title2, title3, title4, title5, nextPayAmount, totalLeft, totalPaid, precent, childModels);
        }

        /**
         * Returns "" when the field is missing, otherwise the string AppUtils picks for
         * languageId; the parameter named title1 takes any key type.
         */
        private String getTitle(int languageId, ContentNodeFieldArray contentNodeFieldArray, ContentNodeFieldKeyType title1) {
            String title = "";
            ContentNodeField titlesCNF = contentNodeFieldArray.where(title1);
            if (titlesCNF != null) {
                final List<LocalizedString> contextLastLangauge = titlesCNF.getDataParsed().getLocalizedStrings();
                title = AppUtils.getLocalizedString(languageId, contextLastLangauge);
            }
            return title;
        }
    }
}
