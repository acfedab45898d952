package com.telrira.mygeocell.view;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;

/**
 * this helper class helps to reverse transition if Ball state change smoothly and if needed
 */
public class Ball {

    private View view;
    private boolean isFill;

    public Ball(View view) {
        this.view = view;
    }


    public void setFill(boolean fill) {
        // The view's background must be a TransitionDrawable, or this cast throws.
        TransitionDrawable transition = (TransitionDrawable) view.getBackground();
        // XOR is true only when the state actually changes, so calling again with the same value
        // does not flip the drawable back.
        if (this.isFill ^ fill) {
            transition.reverseTransition(200);
        }
        this.isFill = fill;
    }
}
