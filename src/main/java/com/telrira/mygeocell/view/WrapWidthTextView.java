/*
 * A text view that, once its text has been laid out, narrows its measured width to its widest line
 * plus the horizontal compound padding, so wrapped text leaves no unused space beside the shorter
 * lines.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WrapWidthTextView extends AppCompatTextView {
    public WrapWidthTextView(Context context) {
        super(context);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        // The layout only exists after the first measure, and its widest line gives the new width.
        // E.g. lines of 180.4 and 95 px with paddings of 8 and 8 give ceil(180.4) + 16 = 197.
        // Measuring again with 197 in the original mode makes that the width, or an upper bound
        // under AT_MOST.
        if(layout!=null) {
            int width = (int) Math.ceil(getMaxLineWidth(layout)) +
                    getCompoundPaddingStart() + getCompoundPaddingEnd();
            getMeasuredHeight();

            int wMode = MeasureSpec.getMode(widthMeasureSpec);

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, wMode),
                    heightMeasureSpec);
        }
    }

    private float getMaxLineWidth(Layout layout) {
        float max_width = 0.0f;
        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            if (layout.getLineWidth(i) > max_width) {
                max_width = layout.getLineWidth(i);
            }
        }
        return max_width;
    }
}
