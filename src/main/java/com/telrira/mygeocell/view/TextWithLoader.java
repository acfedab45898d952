/*
 * A frame that shows a text label or, while loading, a progress spinner in its place. The
 * constructor inflates the child views into the frame and reads the label from the styled
 * attributes. changeButtonState and toggleButtonState then swap between the two looks and record
 * the current state, which getState reports. It starts in SIMPLE with the label shown.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.text.CTextBasic;

public class TextWithLoader extends FrameLayout{

    private ProgressBar progressBar;
    private CTextBasic cTextBasic;
    private TextState state;
    /**
     * Label that is put back whenever the state leaves LOADING.
     */
    private String btnText;

    public TextWithLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this frame as root attaches the layout's views to it directly, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.text_with_loader, this);
        state = TextState.SIMPLE;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.BtWithLoaderStyle, 0, 0);

        // Any exception while reading the label or binding the views is printed and swallowed, so
        // the constructor still returns.
        try {
            btnText = a.getString(9);
            cTextBasic = findViewById(R.id.btn_text);
            progressBar = findViewById(R.id.progressBar);
            cTextBasic.setText(btnText);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public void changeButtonState(TextState textState){
        state = textState;
        if (state == TextState.LOADING){
            progressBar.setVisibility(View.VISIBLE);
            cTextBasic.setText("");
        } else {
            progressBar.setVisibility(View.GONE);
            cTextBasic.setText(btnText);
        }
    }

    public TextState getState(){
        return state;
    }

    public void toggleButtonState(){
        if (state == TextState.LOADING){
            changeButtonState(TextState.SIMPLE);
        } else {
            changeButtonState(TextState.LOADING);
        }
    }

    public enum TextState{
        LOADING,
        SIMPLE
    }
}
