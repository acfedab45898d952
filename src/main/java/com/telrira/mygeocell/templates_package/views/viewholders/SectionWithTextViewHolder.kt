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
 * show can only go from true to false here: content that is null or empty hides the row for good.
 */
class SectionWithTextViewHolder(itemView: View, private var show: Boolean) : TemplateViewHolder(itemView) {

    private val textView: TextView = findViewById(R.id.textView)
    private val container: View = findViewById(R.id.container)

    init {
        textView.makeVisibleOrGone(show)
    }

    fun setContent(content: String?) {
        textView.text = content
        // Empty text hides the container as well, so no blank section takes space.
        if (content == null || content == "") {
            textView.makeGone()
            container.makeGone()
            show = false
        }
    }

    override fun setContent(contentNode: ContentNode) {
        val language = Settings.getInstance().language.intValue
        val fields = contentNode.getFields()
        setContent(getTitle(language, fields, ContentNodeFieldKeyType.TITLE1))
        // Applied again after binding because show may have just been cleared.
        textView.makeVisibleOrGone(show)
    }
}
