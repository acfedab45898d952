/*
 * Carries the two titles, the has-card flag and the display state of a direct debit card. Both
 * constructors start the state at ARROW. convert fills the titles and the flag from a content
 * node's fields but leaves the state alone; only setCardState changes it.
 */
package com.telrira.mygeocell.templates_package.models.direct_debit;

import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout.CardState;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

import java.io.Serializable;

public class DirectDebitCardModel implements Serializable
{
    private String title1;
    private String title2;
    /**
     * Not touched by convert, so a converted model keeps whatever state it held before, ARROW
     * after construction.
     */
    private CardState cardState;
    private boolean hasCard;

    public DirectDebitCardModel()
    {
        this.cardState = DirectDebitCardLayout.CardState.ARROW;
    }

    /**
     * Used when the titles and the flag are known without a node; the state still starts at ARROW.
     */
    public DirectDebitCardModel(final String title1, final String title2, final boolean hasCard)
    {
        this.title1 = title1;
        this.title2 = title2;
        this.hasCard = hasCard;
        this.cardState = DirectDebitCardLayout.CardState.ARROW;
    }

    /**
     * Reads TITLE1 and TITLE2 through AppUtils.getTitle and the HAS_CARD field directly. When
     * where returns null for HAS_CARD the flag becomes false instead of throwing; a present field
     * is parsed as a boolean.
     */
    public void convert(ContentNode cn)
    {
        final ContentNodeFieldArray fields = cn.getFields();

        setTitle1(AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1));
        setTitle2(AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE2));

        final ContentNodeField hasCardField = fields.where(ContentNodeFieldKeyType.HAS_CARD);
        final boolean hasCard = null != hasCardField ? hasCardField.getDataParsed().getValueAsBoolean() : false;
        setHasCard(hasCard);
    }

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

    public CardState getCardState()
    {
        return cardState;
    }

    public void setCardState(final CardState cardState)
    {
        this.cardState = cardState;
    }

    public boolean isHasCard()
    {
        return hasCard;
    }

    public void setHasCard(final boolean hasCard)
    {
        this.hasCard = hasCard;
    }

}
