/*
 * Builds a vertical list of CMS rows inside one LinearLayout from a list of content nodes,
 * choosing the row view by each node's renderer type. Callers pass the whole list through the list
 * overload, while the single-node override required by TemplateViewHolder does nothing here.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import android.widget.LinearLayout

import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.networks.model.RendererType
import com.telrira.mygeocell.templates_package.views.layouts.SectionWithTextCMSLayout
import com.telrira.mygeocell.templates_package.views.layouts.TwoLinerButtonCMSLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class ListViewHolder(itemView: View) : TemplateViewHolder(itemView) {
    private val linearLayout: LinearLayout = findViewById(R.id.linear)

    /**
     * Each call removes the existing children first, then adds one row per supported node.
     */
    fun setContent(contentNodes: List<ContentNode>) {
        linearLayout.removeAllViews()
        for (contentNode in contentNodes) {
            if (contentNode.rendererType == RendererType.SECTION_CMS.value) {
                val title = getTitle(contentNode.fields, ContentNodeFieldKeyType.TITLE1)
                // A section node whose TITLE1 lookup gives null adds no row, and nodes of any
                // other renderer type are skipped, so the child count can be smaller than the list
                // size.
                if (title != null) linearLayout.addView(SectionWithTextCMSLayout(context, title))
            } else if (contentNode.rendererType == RendererType.TWO_LINER_BUTTON_CMS.value) {
                linearLayout.addView(TwoLinerButtonCMSLayout(context, contentNode))
            }
        }
    }

    override fun setContent(contentNode: ContentNode) {}

}
