/*
 * A plain TextView subclass that adds no behavior; both constructors only pass their arguments to
 * TextView.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TmpTextView extends TextView {
    public TmpTextView(Context context) {
        super(context);
    }

    public TmpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
