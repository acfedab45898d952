/*
 * Shows one button built from a content node: setContent reads TITLE1 and URL in the current app
 * language, then hands the title and a click action to the two-argument setContent, which sets the
 * label and listener.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.net.Uri
import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.deeplinks.DeeplinkUtils
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.ButtonWithLoader

class ActionButtonViewHolder(itemView: View) : TemplateViewHolder(itemView) {
    private val buttonWithLoader: ButtonWithLoader = findViewById<ButtonWithLoader>(R.id.button)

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
            setContent(
                this.first,
                {
                    DeeplinkUtils.handleInternalDeepLink(
                        context,
                        Uri.parse(this.second).path.orEmpty()
                    )
                }
            )
        }

    }

    fun setContent(text: String?, action: (() -> Unit)?) {
        buttonWithLoader.setText(text)
        // Each call replaces the listener from an earlier bind, and a null action makes taps do
        // nothing.
        buttonWithLoader.setOnClickListener { action?.invoke() }
    }
}
