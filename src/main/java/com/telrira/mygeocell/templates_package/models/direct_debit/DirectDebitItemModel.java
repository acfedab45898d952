/*
 * Serializable bean for one direct-debit entry. It holds three display titles and an icon; the
 * subscriber, account and phone the entry belongs to; its name and type; and three nested detail
 * models. Every field starts null and is set through plain setters, with no checks or defaults.
 */
package com.telrira.mygeocell.templates_package.models.direct_debit;

import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiModel;
import com.telrira.mygeocell.model.DirectDebitType;

import java.io.Serializable;

public class DirectDebitItemModel implements Serializable
{
    private String title1;
    private String title2;
    private String title3;
    private String icon;
    /**
     * A boxed Integer, so an unset subscriber reads as null rather than zero; accountId works the
     * same way.
     */
    private Integer subscriberId;
    private Integer accountId;
    private String phoneNumber;
    private String directDebitName;
    /**
     * Nothing in this class ties the type to which of the three detail models is filled.
     */
    private DirectDebitType directDebitType;
    /**
     * Because this object is Serializable, every non-null nested model stored here must also be
     * serializable, or writing the object throws NotSerializableException.
     */
    private BalanceLimitControlModel balanceLimitControlModel;
    private FixedPeriodicRefillModel fixedPeriodicRefillModel;
    private BucketMetiModel bucketMetiModel;

    public String getTitle1()
    {
        return title1;
    }

    public void setTitle1(final String title1)
    {
        this.title1 = title1;
    }

    public String getTitle2()
    {
        return title2;
    }

    public void setTitle2(final String title2)
    {
        this.title2 = title2;
    }

    public String getTitle3()
    {
        return title3;
    }

    public void setTitle3(final String title3)
    {
        this.title3 = title3;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(final String icon)
    {
        this.icon = icon;
    }

    public Integer getSubscriberId()
    {
        return subscriberId;
    }

    public void setSubscriberId(final Integer subscriberId)
    {
        this.subscriberId = subscriberId;
    }

    public Integer getAccountId()
    {
        return accountId;
    }

    public void setAccountId(final Integer accountId)
    {
        this.accountId = accountId;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(final String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getDirectDebitName()
    {
        return directDebitName;
    }

    public void setDirectDebitName(final String directDebitName)
    {
        this.directDebitName = directDebitName;
    }

    public DirectDebitType getDirectDebitType()
    {
        return directDebitType;
    }

    public void setDirectDebitType(final DirectDebitType directDebitType)
    {
        this.directDebitType = directDebitType;
    }

    public BalanceLimitControlModel getBalanceLimitControlModel()
    {
        return balanceLimitControlModel;
    }

    public void setBalanceLimitControlModel(final BalanceLimitControlModel balanceLimitControlModel)
    {
        this.balanceLimitControlModel = balanceLimitControlModel;
    }

    public FixedPeriodicRefillModel getFixedPeriodicRefillModel()
    {
        return fixedPeriodicRefillModel;
    }

    public void setFixedPeriodicRefillModel(final FixedPeriodicRefillModel fixedPeriodicRefillModel)
    {
        this.fixedPeriodicRefillModel = fixedPeriodicRefillModel;
    }

    public BucketMetiModel getBucketMetiModel()
    {
        return bucketMetiModel;
    }

    public void setBucketMetiModel(final BucketMetiModel bucketMetiModel)
    {
        this.bucketMetiModel = bucketMetiModel;
    }
}
