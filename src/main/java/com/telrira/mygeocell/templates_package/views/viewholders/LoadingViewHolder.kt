/*
 * Holds a loading row that shows only its inflated layout, and binding a content node changes
 * nothing.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View

import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class LoadingViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    override fun setContent(contentNode: ContentNode) {}

}
