/*
 * Binds a content node to the TwoLinerButtonCMSLayout under R.id.twoLinerButton, which is looked
 * up once when the holder is created and reused on every rebind.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.TwoLinerButtonCMSLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class TwoLinerButton1ViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val twoLinerButton: TwoLinerButtonCMSLayout = findViewById(R.id.twoLinerButton)

    override fun setContent(contentNode: ContentNode) {
        twoLinerButton.setModel(contentNode)
    }
}
