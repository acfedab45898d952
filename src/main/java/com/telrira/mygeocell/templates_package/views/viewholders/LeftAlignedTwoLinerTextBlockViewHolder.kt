/*
 * Binds a content node to a two-line row: the TITLE1 field fills the title text and the TITLE2
 * field fills the price text. Both are looked up through the inherited getTitle helper for the
 * language stored in Settings.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import android.widget.TextView

import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.Settings

class LeftAlignedTwoLinerTextBlockViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val titleTextView: TextView = findViewById(R.id.titleTextView)
    private val priceTextView: TextView = findViewById(R.id.priceTextView)
    private val moreView: View = findViewById(R.id.moreView)
    private val moreTextView: TextView = findViewById(R.id.moreTextView)

    override fun setContent(contentNode: ContentNode) {
        // The language is read on every bind, so a language change shows up the next time the row
        // is rebound.
        val language = Settings.getInstance().language.intValue
        val fields = contentNode.getFields()

        val title = getTitle(language, fields, ContentNodeFieldKeyType.TITLE1)
        titleTextView.text = title
        val priceTitle = getTitle(language, fields, ContentNodeFieldKeyType.TITLE2)
        priceTextView.text = priceTitle
    }
}
