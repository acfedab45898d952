/*
 * CardView that announces each size change by posting an OnSizeChangedEvent with the new and old
 * width and height on the default EventBus.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.telrira.mygeocell.events.OnSizeChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomCardView extends CardView {

    public CustomCardView(Context context) {
        super(context);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A plain post reaches only the subscribers registered at this moment; nothing is kept for
        // later ones.
        EventBus.getDefault().post(new OnSizeChangedEvent(w, h, oldw, oldh));
    }
}
