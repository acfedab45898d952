/*
 * Builds a DirectDebitItemModel from a content node. The node's own fields fill the titles, icon,
 * ids, phone number, name and debit type. Its first child, if there is one, becomes a single
 * detail model chosen by that type. Callers can use the static build directly, or wrap a node in
 * an instance and call build(context). Any exception while filling is printed and posted as an
 * OnErrorOccurredEvent on the default EventBus, and the partly filled model is still returned.
 */
package com.telrira.mygeocell.templates_package.models.direct_debit;

import android.content.Context;

import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiModel;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.model.DirectDebitType;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import org.greenrobot.eventbus.EventBus;

public class DirectDebitItemModelBuilder
{
    /**
     * Node used by the instance form of build; set only by the constructor.
     */
    private ContentNode contentNode;

    public DirectDebitItemModelBuilder(final ContentNode contentNode)
    {
        this.contentNode = contentNode;
    }

    public static DirectDebitItemModel build(final Context context, final ContentNode contentNode)
    {
        final DirectDebitItemModel ddModel = new DirectDebitItemModel();
        try
        {
            final ContentNodeFieldArray fields = contentNode.getFields();

            ddModel.setTitle1(AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1));
            ddModel.setTitle2(AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE2));
            ddModel.setTitle3(AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE3));
            // The icon is read through where directly, not through AppUtils. If where returns null
            // for ICON, this line throws and control jumps to the catch, so the later fields and
            // the child model stay unset.
            ddModel.setIcon(fields.where(ContentNodeFieldKeyType.ICON).getDataParsed().getValueAsString());
            ddModel.setSubscriberId(AppUtils.getInt(fields, ContentNodeFieldKeyType.SUBSCRIBER_ID));
            ddModel.setAccountId(AppUtils.getInt(fields, ContentNodeFieldKeyType.ACCOUNT_ID));
            ddModel.setPhoneNumber(AppUtils.getSimpleString(fields, ContentNodeFieldKeyType.PHONE_NUMBER));
            ddModel.setDirectDebitName(AppUtils.getSimpleString(fields, ContentNodeFieldKeyType.DIRECT_DEBIT_NAME));
            // The type has to be set before setChildModel runs, because that method picks the
            // detail model from it.
            ddModel.setDirectDebitType(DirectDebitType.valueFor(AppUtils.getInt(fields, ContentNodeFieldKeyType.DIRECT_DEBIT_TYPE)));
            setChildModel(context, contentNode, ddModel);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            EventBus.getDefault().post(new OnErrorOccurredEvent());
        }

        return ddModel;
    }

    /**
     * Only the first child is used; a null or empty child list sets no detail model.
     * BALANCE_LIMIT_CONTROL gives a BalanceLimitControlModel and FIXED_PERIODIC_REFILL a
     * FixedPeriodicRefillModel. Every other type, a null one included, falls through to a
     * BucketMetiModel, the only converter here that takes the context.
     */
    private static void setChildModel(final Context context, final ContentNode contentNode, final DirectDebitItemModel ddModel)
    {
        if (null == contentNode.getChildren() || contentNode.getChildren().isEmpty())
        {
            return;
        }

        final ContentNode child = contentNode.getChildren().get(0);

        final DirectDebitType type = ddModel.getDirectDebitType();
        if (type == DirectDebitType.BALANCE_LIMIT_CONTROL)
        {
            final BalanceLimitControlModel balanceLimitControlModel = new BalanceLimitControlModel();
            balanceLimitControlModel.convert(child);
            ddModel.setBalanceLimitControlModel(balanceLimitControlModel);
        }
        else if (type == DirectDebitType.FIXED_PERIODIC_REFILL)
        {
            final FixedPeriodicRefillModel fixedPeriodicRefillModel = new FixedPeriodicRefillModel();
            fixedPeriodicRefillModel.convert(child);
            ddModel.setFixedPeriodicRefillModel(fixedPeriodicRefillModel);
        }
        else
        {
            final BucketMetiModel bucketMetiModel = new BucketMetiModel();
            bucketMetiModel.convert(child, context);
            ddModel.setBucketMetiModel(bucketMetiModel);
        }
    }

    public DirectDebitItemModel build(final Context context)
    {
        return build(context, contentNode);
    }


}
