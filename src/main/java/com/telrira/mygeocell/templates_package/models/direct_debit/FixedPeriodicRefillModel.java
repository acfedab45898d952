/*
 * Holds the integer date and amount of a fixed periodic refill direct debit. convert fills them
 * from a content node's fields, and the getters and setters expose them.
 */
package com.telrira.mygeocell.templates_package.models.direct_debit;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.io.Serializable;

public class FixedPeriodicRefillModel implements Serializable
{
    private Integer date;
    private Integer directDebitAmount;

    /**
     * Replaces both values from the DATE and DIRECT_DEBIT_AMOUNT fields. cn must not be null,
     * since its fields are read immediately.
     */
    public void convert(ContentNode cn)
    {
        final ContentNodeFieldArray fields = cn.getFields();

        date = AppUtils.getInt(fields, ContentNodeFieldKeyType.DATE);
        directDebitAmount = AppUtils.getInt(fields, ContentNodeFieldKeyType.DIRECT_DEBIT_AMOUNT);
    }

    public Integer getDate()
    {
        return date;
    }

    public void setDate(final Integer date)
    {
        this.date = date;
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
