/*
 * Serializable holder for one balance entry that convert builds from a ContentNode. convert reads
 * the GEL balance, the front-page display flag and a title from the node's fields.
 */
package com.telrira.mygeocell.networks.model;

import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.io.Serializable;

public class BalanceItem implements Serializable {

    private Double balance;
    private String title;
    private Boolean showBalanceOnFrontPage;


    public BalanceItem() {
    }

    public BalanceItem(Double balance, String title, Boolean showBalanceOnFrontPage) {
        this.balance = balance;
        this.title = title;
        this.showBalanceOnFrontPage = showBalanceOnFrontPage;
    }

    /**
     * Balance and flag are boxed, so a missing field becomes null rather than 0 or false, and
     * callers must check for null before unboxing. For example, a node with only TITLE1 gives an
     * item with that title, a null balance and a null flag.
     */
    public static BalanceItem convert(ContentNode contentNode) {
        ContentNodeFieldArray fields = contentNode.getFields();
        ContentNodeField balanceField = fields.where(ContentNodeFieldKeyType.BALANCE_GEL);
        ContentNodeField showBalanceOnFrontPage = fields.where(ContentNodeFieldKeyType.SHOW_BALANCE_ON_FRONT_PAGE);

        Double balance = balanceField != null ? balanceField.getDataParsed().getValueAsDouble() : null;
        Boolean showBalance = showBalanceOnFrontPage != null ? showBalanceOnFrontPage.getDataParsed().getValueAsBoolean() : null;
        // Unlike the other converters, this title lookup takes no language argument.
        String title = AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1);

        return new BalanceItem(balance, title, showBalance);
    }


    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public Boolean isShowBalanceOnFrontPage() {
        return showBalanceOnFrontPage;
    }

    public void setShowBalanceOnFrontPage(Boolean showBalanceOnFrontPage) {
        this.showBalanceOnFrontPage = showBalanceOnFrontPage;
    }
}
