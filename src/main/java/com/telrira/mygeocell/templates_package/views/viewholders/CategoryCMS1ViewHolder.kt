/*
 * Holds a category row's title text and arrow image views, looked up once in the constructor so
 * that each bind can reuse them.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R

class CategoryCMS1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTextView: TextView
    private val arrowImageView: ImageView

    init {
        titleTextView = itemView.findViewById(R.id.titleTextView)
        arrowImageView = itemView.findViewById(R.id.arrowImageView)
    }

    fun setContent() {
    }
}
