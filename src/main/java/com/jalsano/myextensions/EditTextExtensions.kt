/*
 * Makes an EditText read-only by turning off focus; inputType is always replaced, so callers that
 * want it editable must pass one.
 */
package com.jalsano.myextensions

import android.text.InputType
import android.widget.EditText

fun EditText.setReadOnly(value: Boolean, inputType: Int = InputType.TYPE_NULL) {
    this.isFocusable = !value
    this.isFocusableInTouchMode = !value
    this.inputType = inputType
}
