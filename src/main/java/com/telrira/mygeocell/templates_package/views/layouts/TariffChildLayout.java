/*
 * Shows one tariff line as a title and a price read from a ContentNode. setModel pulls the TITLE1
 * and TITLE2 fields through convert into a short-lived TariffChildModel and passes each one to
 * setTextOrHide. No model is stored between calls.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

public class TariffChildLayout extends BaseLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;


    public TariffChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_tariff_child, this));
    }

    public TariffChildLayout(Context context) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_tariff_child, this));
    }

    /**
     * Delegates to the one-argument constructor first, so the views are inflated and bound before
     * setModel writes to them.
     */
    public TariffChildLayout(Context context, ContentNode contentNode) {
        this(context);
        setModel(contentNode);
    }

    public void setModel(ContentNode contentNode) {
        TariffChildModel model = convert(contentNode);

        setTextOrHide(titleTextView, model.getTitle1());
        setTextOrHide(priceTextView, model.getTitle2());
    }

    private TariffChildModel convert(ContentNode contentNode) {
        // A null node throws NullPointerException here, before any view changes.
        ContentNodeFieldArray fields = contentNode.getFields();
        String title1 = getTitle(fields, ContentNodeFieldKeyType.TITLE1);
        String title2 = getTitle(fields, ContentNodeFieldKeyType.TITLE2);

        return new TariffChildModel(title1, title2);
    }

    /**
     * Inner rather than static, so each instance holds a reference to the enclosing layout; it
     * lives for only one setModel call.
     */
    private class TariffChildModel {
        private String title1, title2;

        public TariffChildModel(String title1, String title2) {
            this.title1 = title1;
            this.title2 = title2;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }
    }
}
