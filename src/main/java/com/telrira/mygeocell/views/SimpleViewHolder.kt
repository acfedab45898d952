/*
 * A list row holder that only runs the given lambda when the row is tapped, and each call replaces
 * the previous handler.
 */
package com.telrira.mygeocell.views

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setContent(onClick: () -> Unit) {
        itemView.setOnClickListener { onClick.invoke() }
    }
}
