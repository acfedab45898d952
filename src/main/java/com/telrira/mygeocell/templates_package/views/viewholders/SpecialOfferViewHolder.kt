/*
 * Passes each bound content node to the SpecialOfferLayout inside the item view through setModel,
 * so all rendering of the special offer happens in that layout.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View

import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.SpecialOfferLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class SpecialOfferViewHolder(itemView: View) : TemplateViewHolder(itemView) {
    private val specialOfferLayout: SpecialOfferLayout = findViewById(R.id.specialOfferLayout)

    override fun setContent(contentNode: ContentNode) {
        specialOfferLayout.setModel(contentNode)
    }

}
