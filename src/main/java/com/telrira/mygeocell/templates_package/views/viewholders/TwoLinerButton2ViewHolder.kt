/*
 * Wraps an item view without binding any data; setContent takes no input and leaves the view as
 * inflated.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TwoLinerButton2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setContent() {
    }
}
