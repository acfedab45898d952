/*
 * Shows a line of text in a single TextView; the text is set through setContent(String?), while
 * the content-node overload leaves the view unchanged.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import android.widget.TextView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class CenteredTextBlockViewHolder(itemView: View) : TemplateViewHolder(itemView) {
    private val textView: TextView = findViewById<TextView>(R.id.textView)

    override fun setContent(contentNode: ContentNode) {

    }

    fun setContent(text: String?) {
        textView.text = text
    }
}
