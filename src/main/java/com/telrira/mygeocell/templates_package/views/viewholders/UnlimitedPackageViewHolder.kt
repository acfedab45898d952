/*
 * Binds a content node to the UnlimitedPackageLayout under R.id.layout, which is looked up once at
 * construction; the layout reads the node itself, and this holder adds no other logic.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.layouts.UnlimitedPackageLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class UnlimitedPackageViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val layout: UnlimitedPackageLayout = findViewById(R.id.layout)

    override fun setContent(contentNode: ContentNode) {
        layout.setModel(contentNode)
    }

}
