/*
 * Adds or removes one RelativeLayout rule on a view, then reapplies the params so the layout
 * updates. The view's params must be RelativeLayout.LayoutParams, or the cast throws.
 */
package com.telrira.mygeocell.utils;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class ViewUtils {
    public static void addOrRemovePropertyRelativeLayout(@NonNull View view, int property, boolean flag) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (flag) {
            layoutParams.addRule(property);
        } else {
            layoutParams.removeRule(property);
        }
        view.setLayoutParams(layoutParams);
    }
}
