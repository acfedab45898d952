package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

/**
 * Empty view holder. Can be used in order to hide some parts of template
 */
class EmptyViewHolder(itemView: View) : TemplateViewHolder(itemView) {
    /**
     * Binds nothing, so the row keeps the empty layout it was created with.
     */
    override fun setContent(contentNode: ContentNode) {

    }
}
