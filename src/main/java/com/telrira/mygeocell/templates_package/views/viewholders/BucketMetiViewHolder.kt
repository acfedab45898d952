/*
 * Hands binding to a BucketMetiLayout that is found once in the item view. The standard
 * content-node setContent passes no button type, while the overload lets a caller supply a
 * NodeActionType, which may also be null.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.NodeActionType
import com.telrira.mygeocell.templates_package.views.layouts.BucketMetiLayout
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class BucketMetiViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val bucketMetiLayout: BucketMetiLayout = findViewById<BucketMetiLayout>(R.id.bucketMetiLayout)

    override fun setContent(contentNode: ContentNode) {
        bucketMetiLayout.setModel(contentNode, null)
    }

    fun setContent(contentNode: ContentNode, buttonType: NodeActionType?) {
        bucketMetiLayout.setModel(contentNode, buttonType)
    }
}
