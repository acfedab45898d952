/*
 * Renders a title row that opens ChooseCountryActivity when tapped anywhere. The title is set
 * through setContent(String?), while the content-node overload changes nothing.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.choose_country_activity.ChooseCountryActivity
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

class ChooseCountryViewHolder(itemView: View) : TemplateViewHolder(itemView), View.OnClickListener {
    private val titleTextView =  findViewById<TextView>(R.id.titleTextView)

    init {
        // Registered once in init rather than on each bind, since the click target does not depend
        // on the content.
        itemView.setOnClickListener(this)
    }

    override fun setContent(contentNode: ContentNode) {

    }

    fun setContent(text: String?) {
        titleTextView.text = text
    }

    override fun onClick(v: View) {
        context.startActivity(Intent(context, ChooseCountryActivity::class.java))
    }
}
