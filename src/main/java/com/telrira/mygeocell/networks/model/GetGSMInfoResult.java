/*
 * Turns the "params" content node of a GSM info response into a GSMInfo object.
 * ParamsBody.getGSMInfo looks up each value by key in the node's field array and converts it to
 * the Java type GSMInfo expects. It passes the core values to the constructor and applies the rest
 * through setters. It then converts every child node into a BalanceItem. Optional fields come out
 * as null when absent, so callers can tell a missing value from zero.
 */
package com.telrira.mygeocell.networks.model;

import com.google.gson.annotations.SerializedName;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.util.ArrayList;
import java.util.List;

public class GetGSMInfoResult extends JSONMessageMyGeocell {

    /**
     * Filled by Gson from the "params" JSON key; stays null if the response has no such key.
     */
    @SerializedName("params")
    private ParamsBody paramsBody;

    public ParamsBody getParamsBody() {
        return paramsBody;
    }

    public static class ParamsBody extends ContentNode {
        public GSMInfo getGSMInfo() {
            ContentNodeFieldArray fields = getFields();

            // Phone number, status description and status color are dereferenced straight after
            // where(), so the response must carry these three keys.
            String phoneNumber = fields.where(ContentNodeFieldKeyType.PHONE_NUMBER).getDataParsed().getValueAsString();

            ContentNodeField balanceDataField = fields.where(ContentNodeFieldKeyType.BALANCE_GEL);
            // At most one of the two balance forms is set: localized texts when the field is text,
            // a number when it is numeric. Both stay null when the field is absent or has any
            // other type.
            List<LocalizedString> balanceAmountLocalizedTexts = null;
            Double balanceAmount = null;
            if (balanceDataField != null) {
                if (balanceDataField.getType() == ContentNodeFieldType.LOCALIZED_TEXT.getValue()) {//unlimited
                    balanceAmountLocalizedTexts = balanceDataField.getDataParsed().getLocalizedStrings();
                } else if (balanceDataField.getType() == ContentNodeFieldType.NUMBER.getValue()) { //number
                    balanceAmount = balanceDataField.getDataParsed().getValueAsDouble();

                }
            }

            List<LocalizedString> balanceStatus = fields.where(ContentNodeFieldKeyType.STATUS_DESCRIPTION).getDataParsed().getLocalizedStrings();
            String balanceStatusColor = fields.where(ContentNodeFieldKeyType.STATUS_COLOR).getDataParsed().getValueAsString();

            // Defaults to false when the key is absent; where() is called a second time to read
            // the value.
            boolean showDetailed = fields.where(ContentNodeFieldKeyType.SHOW_DETAILED) != null ?  fields.where(ContentNodeFieldKeyType.SHOW_DETAILED).getDataParsed().getValueAsBoolean() : false;

            ContentNodeField limitDataField = fields.where(ContentNodeFieldKeyType.LIMIT);
            ContentNodeField roamingBalanceDataField = fields.where(ContentNodeFieldKeyType.ROAMING_BALANCE);
            ContentNodeField balanceExpirationDateDataField = fields.where(ContentNodeFieldKeyType.EXPIRED_DATE);
            ContentNodeField previousMonthDueDataField = fields.where(ContentNodeFieldKeyType.PREVIOUS_MONTH_DUE);
            ContentNodeField roamingLimitDataField = fields.where(ContentNodeFieldKeyType.ROAMING_LIMIT);
            ContentNodeField companyBalanceDataField = fields.where(ContentNodeFieldKeyType.COMPANY_BALANCE);
            ContentNodeField companyBalanceLimitDataField = fields.where(ContentNodeFieldKeyType.COMPANY_BALANCE_LIMIT);
            ContentNodeField companyRegistrationPopupDataField = fields.where(ContentNodeFieldKeyType.COMPANY_REGISTRATION_POPUP);


            // Each optional value is null when its field is missing, so a response without
            // PREVIOUS_MONTH_DUE yields previousMonthDue null rather than 0.0.
            Double previousMonthDue = previousMonthDueDataField != null ? previousMonthDueDataField.getDataParsed().getValueAsDouble() : null;
            Double limit = limitDataField != null ? limitDataField.getDataParsed().getValueAsDouble() : null;
            Double roamingBalance = roamingBalanceDataField != null ? roamingBalanceDataField.getDataParsed().getValueAsDouble() : null;
            Integer expirationInDays = balanceExpirationDateDataField != null ? balanceExpirationDateDataField.getDataParsed().getValueAsInteger() : null;
            Double roamingLimit = roamingLimitDataField != null ? roamingLimitDataField.getDataParsed().getValueAsDouble() : null;
            Double companyBalance = companyBalanceDataField != null ? companyBalanceDataField.getDataParsed().getValueAsDouble(): null;
            Double companyLimit = companyBalanceLimitDataField != null ? companyBalanceLimitDataField.getDataParsed().getValueAsDouble(): null;
            // Kept as a boxed Boolean, unlike showDetailed, so absence stays distinguishable from
            // false.
            Boolean companyRegistrationPopup = companyRegistrationPopupDataField != null ? companyRegistrationPopupDataField.getDataParsed().getValueAsBoolean(): null;

            // Values outside the constructor's parameter list are applied through setters right
            // after construction.
            GSMInfo item = new GSMInfo(phoneNumber, balanceAmount, balanceAmountLocalizedTexts, balanceStatus, balanceStatusColor, limit, previousMonthDue, roamingBalance, expirationInDays);
            item.setRoamingLimit(roamingLimit);
            item.setCompanyBalance(companyBalance);
            item.setCompanyLimit(companyLimit);
            item.setShowDetailed(showDetailed);
            item.setCompanyRegistrationPopup(companyRegistrationPopup);

            List<ContentNode> children = this.getChildren();
            ArrayList<BalanceItem> balanceItemList = new ArrayList<>();

            // With no children the list stays empty rather than null, so GSMInfo always receives a
            // list.
            if (children != null) {
                for (ContentNode node : children) {
                    balanceItemList.add(BalanceItem.convert(node));
                }
            }

            item.setBalanceItemList(balanceItemList);


            return item;
        }


    }
}
