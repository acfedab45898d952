/*
 * Passes each content node straight to an ExpandableButtonLayout that is found once in the item
 * view; the layout reads the fields and renders them, and the holder keeps no state of its own.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.ExpandableButtonLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class ExpandableButtonViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val layout: ExpandableButtonLayout = findViewById(R.id.layout)

    override fun setContent(contentNode: ContentNode) {
        layout.setModel(contentNode)
    }
}
