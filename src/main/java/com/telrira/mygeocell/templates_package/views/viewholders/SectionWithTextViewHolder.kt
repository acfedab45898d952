/*
 * Shows one text row whose visibility follows two flags: initialShow, which is fixed at
 * construction, and show, which empty content clears. setContent(ContentNode) passes the TITLE1
 * text to the String overload and then applies show to the text view.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import android.widget.TextView

import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisibleOrGone

/**
 * Content that is null or empty hides the row until non-empty content is bound again.
 */
class SectionWithTextViewHolder(itemView: View, private var show: Boolean) : TemplateViewHolder(itemView) {

    private val textView: TextView = findViewById(R.id.textView)
    private val container: View = findViewById(R.id.container)
    private val initialShow: Boolean = show

    init {
        textView.makeVisibleOrGone(show)
    }

    fun setContent(content: String?) {
        textView.text = content
        if (content == null || content == "") {
            textView.makeGone()
            container.makeGone()
            show = false
        } else {
            // Non-empty text restores show to initialShow. For example, a holder built with true
            // and then bound to "" and then to "Hi" has show go true, false, true. The ContentNode
            // overload then makes the text visible again, but this overload on its own does not.
            container.visibility = View.VISIBLE
            show = initialShow
        }
    }

    override fun setContent(contentNode: ContentNode) {
        val language = Settings.getInstance().language.intValue
        val fields = contentNode.getFields()
        setContent(getTitle(language, fields, ContentNodeFieldKeyType.TITLE1))
        textView.makeVisibleOrGone(show)
    }
}
