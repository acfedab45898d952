/*
 * Passes each content node straight to a DirectDebitItemLayout that is found once in the item
 * view; the layout reads the fields and draws them, and the holder keeps no state of its own.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitItemLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class DirectDebitServiceViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val layout = findViewById<DirectDebitItemLayout>(R.id.directDebit)

    override fun setContent(contentNode: ContentNode) {
        layout.setModel(contentNode)
    }
}
