package com.telrira.mygeocell.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Animations {

    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    public static void initTextSwitcherAnimaiton(TextSwitcher textSwitcher, Context context, int textSizeSp, int gravity, int colorRes) {
        textSwitcher.setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            textView.setGravity(gravity);
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
            return textView;
        });
        textSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public static void changeViewHeight(View view, int fromHeight, int toHeight, int mode, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mode == EXPAND) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mode == COLLAPSE) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
