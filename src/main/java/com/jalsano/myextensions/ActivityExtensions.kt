/*
 * Activity helpers that hide the soft keyboard and read the display size in pixels.
 */
package com.jalsano.myextensions

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager

import com.jalsano.myextensions.model.ScreenDimension

fun Activity.hideKeyboard() {
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, currentFocus!! throws and the empty catch absorbs it, so the
        // call then does nothing.
        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    } catch (ignored: Exception) {
    }
}


fun Activity.getScreenDimensions(): ScreenDimension {
    val metrics = DisplayMetrics()
    this.windowManager.defaultDisplay.getMetrics(metrics)

    return ScreenDimension(width = metrics.widthPixels, height = metrics.heightPixels)
}

/**
 * Each call reads the metrics afresh, so width and height come from separate reads.
 */
fun Activity.getScreenWidth(): Int = getScreenDimensions().width

fun Activity.getScreenHeight(): Int = getScreenDimensions().height
