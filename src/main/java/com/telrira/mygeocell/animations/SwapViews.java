package com.telrira.mygeocell.animations;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Second half of a card flip: once the shown view has turned edge-on, it is hidden and the other
 * view, laid out in the same place, turns in from edge-on to flat about the same centre.
 */
public final class SwapViews implements Runnable {
    private final boolean isFirstView;
    private final View view1;
    private final View view2;

    public SwapViews(boolean isFirstView, View view1, View view2) {
        this.isFirstView = isFirstView;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public void run() {
        View hidden = isFirstView ? view1 : view2;
        View shown = isFirstView ? view2 : view1;
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);

        Flip3dAnimation rotation = new Flip3dAnimation(isFirstView ? -90 : 90, 0,
                hidden.getWidth() / 2.0f, hidden.getHeight() / 2.0f);
        rotation.setDuration(300);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        shown.startAnimation(rotation);
    }
}
