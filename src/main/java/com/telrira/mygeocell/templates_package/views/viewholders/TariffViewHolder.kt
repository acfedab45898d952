/*
 * Binds each content node to the TariffLayout in the item view and forwards the expandable flag
 * fixed at construction, so every node this holder shows uses that same setting.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.TariffLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class TariffViewHolder(itemView: View, private val expandable: Boolean) : TemplateViewHolder(itemView) {

    private val layout: TariffLayout = findViewById(R.id.layout)

    override fun setContent(contentNode: ContentNode) {
        layout.setModel(contentNode, expandable)
    }
}
