/*
 * Shows or hides the soft keyboard for the activity's currently focused view and returns the
 * InputMethodManager's result, or false when nothing has focus.
 */
package com.telrira.mygeocell.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public class InputMethodUtils {

    public static boolean showSoftInput(@NonNull final Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as one the user did not ask for directly.
            return inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

        return false;
    }

    public static boolean hideSoftInput(@NonNull final Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs only the focused view's window token, and flag 0 hides the keyboard
            // whether it was shown implicitly or explicitly.
            return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return false;
    }
}
