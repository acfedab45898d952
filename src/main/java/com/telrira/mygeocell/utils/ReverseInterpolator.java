/*
 * Runs animation progress backwards: 0 maps to 1, 0.25 to 0.75 and 1 to 0.
 */
package com.telrira.mygeocell.utils;

import android.view.animation.Interpolator;

public class ReverseInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float paramFloat) {
        return Math.abs(1.0f - paramFloat);
    }

}
