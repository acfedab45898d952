/*
 * Shows one special offer as a tappable card with a title, a price and a tick for the selected
 * state, built from a ContentNode through SpecialOfferModel. A tap posts a
 * SpecialOfferSelectedEvent on the default EventBus. The card never changes its own selection, so
 * the tick and the background move only when setModel runs again.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.SpecialOfferSelectedEvent;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.templates_package.models.SpecialOfferModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;

import org.greenrobot.eventbus.EventBus;

public class SpecialOfferLayout extends BaseLayout {
    @BindView(R.id.container)
    View container;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.tick)
    View tick;
    private SpecialOfferModel model;
    private ContentNode contentNode;

    public SpecialOfferLayout(Context context) {
        super(context);
        init(null);
    }

    public SpecialOfferLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_special_offer, this));
    }

    public void setModel(ContentNode contentNode) {
        this.contentNode = contentNode;
        model = new SpecialOfferModel();
        model.convert(contentNode);
        setModel(model);
        // The listener sends the node passed in here but reads the model field at tap time, so a
        // later setModel(SpecialOfferModel) call changes which model the event carries.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new SpecialOfferSelectedEvent(contentNode, model));
            }
        });

    }

    public void setModel(SpecialOfferModel model) {
        this.model = model;

        // Appends a fixed separator, so a title1 of Gold shows as "Gold - ", and a null title1
        // shows as "null - ".
        titleTextView.setText(model.getTitle1() + " - ");
        setTextOrHide(priceTextView, model.getTitle2());

        showSelectedState();
    }

    private void showSelectedState() {
        tick.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
        container.setBackgroundResource(model.isSelected() ? R.drawable.rounded_corner_rectangle_selected : R.drawable.rounded_corner_rectangle_white);
    }
}
