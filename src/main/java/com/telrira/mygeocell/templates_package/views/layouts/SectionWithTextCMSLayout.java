/*
 * Shows one section heading in a single text view. Both constructors inflate and bind through
 * init, and the title constructor then passes its text through setTitle.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;

public class SectionWithTextCMSLayout extends BaseLayout {
    @BindView(R.id.textView)
    TextView textView;
    private String title;

    public SectionWithTextCMSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionWithTextCMSLayout(Context context, String title) {
        super(context);
        init(context);
        setTitle(title);
    }

    private void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.template_section_with_text, this));
    }

    /**
     * Stores the title and routes it through setTextOrHide; it can be called again with a new
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
        setTextOrHide(textView, title);
    }
}
