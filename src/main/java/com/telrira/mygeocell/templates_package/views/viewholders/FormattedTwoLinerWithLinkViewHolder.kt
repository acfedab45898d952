/*
 * Shows a title and a tappable "more" area for a content node: setContent reads TITLE1 and URL in
 * the current app language, sets the title after turning escaped line breaks into real ones, and
 * makes a tap on the more view open the URL through AppUtils.website.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.Settings

class FormattedTwoLinerWithLinkViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val titleTextView: TextView = findViewById<TextView>(R.id.titleTextView)
    private val listTextView: TextView = findViewById<TextView>(R.id.listTextView)
    private val moreView: View = findViewById<View>(R.id.moreView)
    private val moreTextView: TextView = findViewById<TextView>(R.id.moreTextView)
    private val moreImageView: ImageView = findViewById<ImageView>(R.id.moreImageView)

    override fun setContent(contentNode: ContentNode) {
        with(
            contentNode.run {
                with(Settings.getInstance().language.intValue) {
                    val itemTitle = getTitle(this, fields, ContentNodeFieldKeyType.TITLE1)
                    val itemUrl = getTitle(this, fields, ContentNodeFieldKeyType.URL)
                    Pair(itemTitle, itemUrl)
                }
            }
        ) {
            titleTextView.text = overrideNewLine(this.first.orEmpty())
            // The URL is captured at bind time but used only when the view is tapped.
            moreView.setOnClickListener { AppUtils.website(context, this.second) }
        }
    }

    /**
     * Replaces the two-character sequence of a backslash followed by n with a real newline, so a
     * title sent as First\nSecond shows on two lines; empty input returns an empty string.
     */
    private fun overrideNewLine(input: String): String {
        return if (TextUtils.isEmpty(input))
            ""
        else
            input.replace("\\n", "\n")
    }
}
