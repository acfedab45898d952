/*
 * Passes each content node straight to a DirectDebitCardLayout that is found once in the item
 * view; the layout reads the fields and draws them, and the holder keeps no state of its own.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class DirectDebitCardViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val layout = findViewById<DirectDebitCardLayout>(R.id.directDebitCard)

    override fun setContent(contentNode: ContentNode) {
        layout.setModel(contentNode)
    }
}
