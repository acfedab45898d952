/*
 * A NestedScrollView that turns down focus handling. It never hands focus to its descendants on
 * request, and it ignores child focus requests, skipping the default handling that scrolls to the
 * focused child. Every constructor throws if it is given a null context.
 */
package com.telrira.mygeocell.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView

class DummyNestedScrollView : NestedScrollView {

    constructor(context: Context?): super(context!!)
    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context!!, attrs, defStyle)

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect): Boolean {
        return false
    }

    override fun requestChildFocus(child: View, focused: View) {
        // Do nothing
    }
}
