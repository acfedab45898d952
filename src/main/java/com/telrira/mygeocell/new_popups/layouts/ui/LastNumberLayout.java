/*
 * Clickable row that shows one number string. The constructor that takes a string binds the views
 * and sets the text, and taps on the main view pass that string to an optional listener. The XML
 * constructor sets no text, so a tap then reports null.
 */
package com.telrira.mygeocell.new_popups.layouts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;

public class LastNumberLayout extends FrameLayout {
    View view;
    private OnNumberClickedListener listener;
    /**
     * Kept apart from the TextView so the click reports exactly the string that was passed in.
     */
    private String text;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.mainView)
    View mainView;

    public LastNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LastNumberLayout(Context context, String text) {
        super(context);
        init(context);
        // setText must follow init, because textView is bound only during init.
        setText(text);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context)
                .inflate(R.layout.last_number_layout, this);
        ButterKnife.bind(this, view);
    }

    private void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public void setOnNumberClickedListener(OnNumberClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener a tap is ignored; the listener can be replaced at any time with
     * setOnNumberClickedListener.
     */
    @OnClick(R.id.mainView)
    public void onMainClick() {
        if(listener != null) listener.onNumberClicked(text);
    }

    public interface OnNumberClickedListener {
        void onNumberClicked(String number);
    }
}
