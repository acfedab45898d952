/*
 * Holds the two integer amounts of a balance-limit-control direct debit. convert reads them from a
 * content node's fields, and the getters and setters expose them afterwards.
 */
package com.telrira.mygeocell.templates_package.models.direct_debit;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.io.Serializable;

public class BalanceLimitControlModel implements Serializable
{
    private Integer minAmount;
    private Integer directDebitAmount;

    /**
     * Overwrites both amounts from the MIN_AMMOUNT and DIRECT_DEBIT_AMOUNT fields, so a model
     * converted twice keeps only the latest values. cn must not be null, since its fields are read
     * at once.
     */
    public void convert(ContentNode cn)
    {
        final ContentNodeFieldArray fields = cn.getFields();

        minAmount = AppUtils.getInt(fields, ContentNodeFieldKeyType.MIN_AMMOUNT);
        directDebitAmount = AppUtils.getInt(fields, ContentNodeFieldKeyType.DIRECT_DEBIT_AMOUNT);
    }

    public Integer getMinAmount()
    {
        return minAmount;
    }

    public void setMinAmount(final Integer minAmount)
    {
        this.minAmount = minAmount;
    }

    public Integer getDirectDebitAmount()
    {
        return directDebitAmount;
    }

    public void setDirectDebitAmount(final Integer directDebitAmount)
    {
        this.directDebitAmount = directDebitAmount;
    }
}
