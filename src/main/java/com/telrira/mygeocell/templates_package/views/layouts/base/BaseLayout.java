/*
 * Shared base for template card layouts. It fixes a vertical orientation, keeps the constructing
 * context for subclasses and forwards title lookup and text-or-hide calls to AppUtils.
 */
package com.telrira.mygeocell.templates_package.views.layouts.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.ContentNodeFieldArray;

public abstract class BaseLayout extends LinearLayout {

    /**
     * Set inside the super constructor, before any subclass constructor body runs, so subclass
     * init code can already use it.
     */
    protected Context context;

    public BaseLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    protected String getTitle(ContentNodeFieldArray fields, ContentNodeFieldKeyType key) {
        return AppUtils.getTitle(fields, key);
    }

    protected void setTextOrHide(TextView textView, String text) {
        AppUtils.setTextOrHide(textView, text);
    }

    protected void setTextOrHide(TextView textView, String text, View helper) {
        AppUtils.setTextOrHide(textView, text, helper);
    }
}
