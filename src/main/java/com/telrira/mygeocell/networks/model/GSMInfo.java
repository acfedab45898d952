/*
 * Holds the balance and status details for one phone line as plain state with getters and setters.
 * The constructor fills the phone number, balance, localized strings, status colour, limit,
 * previous-month due, roaming balance and expiry value. The company, personal and roaming-limit
 * balances, the display flags and the balance item list stay null until their setters are called.
 * getStatusDescription picks a description from the localized list by locale.
 */
package com.telrira.mygeocell.networks.model;

import java.util.ArrayList;
import java.util.List;

public class GSMInfo {
    private String phoneNumber;
    private Double balanceGEL;
    private List<LocalizedString> balanceStrings;
    private List<LocalizedString> statusDescriptions;
    private String statusColor;
    private Double limit;

    private Double previousMonthDue;
    private Double roamingBalance;
    /**
     * Has a getter but no setter, so it can only be set through the constructor.
     */
    private Integer expiredDate;

    private Double personalBalance;
    private Double companyBalance;
    private Double companyLimit;
    private Double roamingLimit;

    /**
     * Boxed Boolean with no constructor argument, so getShowDetailed returns null, not false,
     * until it is set.
     */
    private Boolean showDetailed;

    private Boolean companyRegistrationPopup;

    /**
     * The nine arguments are stored as given; no list is copied, so later changes to a passed list
     * show up through the getters.
     */
    public GSMInfo(String phoneNumber, Double balanceGEL, List<LocalizedString> balanceStrings, List<LocalizedString> statusDescriptions, String statusColor, Double limit, Double previousMonthDue, Double roamingBalance, Integer expiredDate) {
        this.phoneNumber = phoneNumber;
        this.balanceGEL = balanceGEL;
        this.balanceStrings = balanceStrings;
        this.statusDescriptions = statusDescriptions;
        this.statusColor = statusColor;
        this.limit = limit;
        this.previousMonthDue = previousMonthDue;
        this.roamingBalance = roamingBalance;
        this.expiredDate = expiredDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Double getBalanceGEL() {
        return balanceGEL;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object's data.
     */
    public List<LocalizedString> getStatusDescriptions() {
        return statusDescriptions;
    }

    /**
     * The scan does not stop at the first match, so the last entry whose locale equals the
     * argument wins; for entries (1,"A"), (2,"B"), (1,"C"), asking for 1 returns "C". With no
     * match the result is the empty string, and a null list throws when the loop starts.
     */
    public String getStatusDescription(int locale) {
        String description = "";
        for (LocalizedString string : statusDescriptions) {
            if (string.getLocale() == locale)
                description = string.getDescription();
        }
        return description;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public Double getLimit() {
        return limit;
    }

    public void setLimit(Double limit) {
        this.limit = limit;
    }

    public Double getPreviousMonthDue() {
        return previousMonthDue;
    }

    public void setPreviousMonthDue(Double previousMonthDue) {
        this.previousMonthDue = previousMonthDue;
    }

    public Double getRoamingBalance() {
        return roamingBalance;
    }

    public void setRoamingBalance(Double roamingBalance) {
        this.roamingBalance = roamingBalance;
    }

    public Integer getExpiredDate() {
        return expiredDate;
    }

    public Double getPersonalBalance() {
        return personalBalance;
    }

    public void setPersonalBalance(Double personalBalance) {
        this.personalBalance = personalBalance;
    }

    public Double getCompanyBalance() {
        return companyBalance;
    }

    public void setCompanyBalance(Double companyBalance) {
        this.companyBalance = companyBalance;
    }

    public Double getCompanyLimit() {
        return companyLimit;
    }

    public void setCompanyLimit(Double companyLimit) {
        this.companyLimit = companyLimit;
    }

    public Double getRoamingLimit() {
        return roamingLimit;
    }

    public void setRoamingLimit(Double roamingLimit) {
        this.roamingLimit = roamingLimit;
    }

    public Boolean getShowDetailed() {
        return showDetailed;
    }

    public void setShowDetailed(Boolean showDetailed) {
        this.showDetailed = showDetailed;
    }

    /**
     * Declared among the methods but treated like the other unset fields: null until
     * setBalanceItemList is called.
     */
    private ArrayList<BalanceItem> balanceItemList;

    public ArrayList<BalanceItem> getBalanceItemList() {
        return balanceItemList;
    }

    public void setBalanceItemList(ArrayList<BalanceItem> balanceItemList) {
        this.balanceItemList = balanceItemList;
    }

    public List<LocalizedString> getBalanceStrings() {
        return balanceStrings;
    }

    public void setBalanceStrings(List<LocalizedString> balanceStrings) {
        this.balanceStrings = balanceStrings;
    }

    public Boolean getCompanyRegistrationPopup() {
        return companyRegistrationPopup;
    }

    public void setCompanyRegistrationPopup(Boolean companyRegistrationPopup) {
        this.companyRegistrationPopup = companyRegistrationPopup;
    }
}
