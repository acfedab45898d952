/*
 * Shows a two-line choose-country block built from a ContentNode's TITLE1 and TITLE2 fields, and
 * opens ChooseCountryActivity when its container is tapped. Both constructors inflate the layout
 * and bind the views before setContent runs, so the text views exist when the titles are written
 * through setTextOrHide.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.choose_country_activity.ChooseCountryActivity;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

public class ChooseCountryLayout extends BaseLayout {

    private ChooseCountryModel model;
    private ContentNode contentNode;
    private String title;

    @BindView(R.id.title1TextView)
    TextView title1TextView;
    @BindView(R.id.title2TextView)
    TextView title2TextView;

    public ChooseCountryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChooseCountryLayout(Context context, ContentNode contentNode) {
        super(context);
        init(context);
        setContent(contentNode);
    }

    private void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_choose_country, this);
        ButterKnife.bind(this, v);
    }

    /**
     * Replaces the model on each call, converting the node's fields afresh.
     */
    public void setContent(ContentNode contentNode) {
        this.contentNode = contentNode;

        this.model = new ChooseCountryModel();
        this.model.convert(contentNode);

        setTextOrHide(title1TextView, model.getTitle1());
        setTextOrHide(title2TextView, model.getTitle2());
    }

    /**
     * Bound to the container view, so a tap anywhere in the block starts the activity, with no
     * extras on the intent.
     */
    @OnClick(R.id.container)
    public void openCountry() {
        Intent i = new Intent(context, ChooseCountryActivity.class);
        context.startActivity(i);
    }

    /**
     * Plain holder for the two titles; convert fills it from node fields, and the two-argument
     * constructor sets them directly.
     */
    static class ChooseCountryModel {
        private String title1;
        private String title2;

        public ChooseCountryModel() {
        }

        public ChooseCountryModel(String title1, String title2) {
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

        /**
         * Reads both titles through AppUtils.getTitle by field key; the node must not be null,
         * since its fields are read straight away.
         */
        public void convert(ContentNode contentNode) {
            ContentNodeFieldArray fields = contentNode.getFields();
            setTitle1(AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE1));
            setTitle2(AppUtils.getTitle(fields, ContentNodeFieldKeyType.TITLE2));
        }
    }
}
