/*
 * Hands each bound content node to the ChooseCountryLayout found in the item view, which does all
 * the rendering; the holder keeps no state of its own.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View

import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.ChooseCountryLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class NewChooseCountryViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val layout: ChooseCountryLayout = findViewById(R.id.layout)

    override fun setContent(contentNode: ContentNode) {
        layout.setContent(contentNode)
    }

}
