/*
 * Animates a view open or closed by changing its layout height on each frame. expand grows the
 * view from 0 to targetHeight and then leaves it at wrap_content; collapse shrinks it from
 * initialHeight and then hides it with GONE. Each duration is 150 ms plus the height in dp, so
 * taller views take longer.
 */
package com.telrira.mygeocell.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ViewAnimationUtils {

    public static int getExpandDuration(View view, int targetHeight) {
        // Dividing pixels by density gives dp, so the rate is one ms per dp: 300 px at density 2.0
        // gives 150.
        return (int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density);
    }

    public static int getCollapseDuration(View view, int initialHeight) {
        // Same dp conversion as for expanding, taken from the view's current measured height.
        return (int) (view.getMeasuredHeight() / view.getContext().getResources().getDisplayMetrics().density);
    }

    public static void expand(final View view, Animation.AnimationListener animationListener, final int targetHeight) {
        view.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is set to 0 before the view becomes visible, so it never shows at full size
        // for a frame.
        view.getLayoutParams().height = 0;

        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT, so the view follows its
                // content instead of the fixed target.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system that the view's size changes on every frame.
                return true;
            }
        };
        animation.setAnimationListener(animationListener);

        // Expansion speed of 1dp/ms
        animation.setDuration(150 + ViewAnimationUtils.getExpandDuration(view, targetHeight));
        view.startAnimation(animation);
    }

    public static void collapse(final View view, Animation.AnimationListener animationListener, final int initialHeight) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // The view shrinks linearly: initialHeight 200 at time 0.25 gives 200 - 50 =
                    // 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(animationListener);
        // collapse duration
        animation.setDuration(150 + ViewAnimationUtils.getCollapseDuration(view, initialHeight));
        view.startAnimation(animation);
    }

}
