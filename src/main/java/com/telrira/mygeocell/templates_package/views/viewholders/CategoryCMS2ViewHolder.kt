/*
 * Binds a category row: setContent loads one fixed remote image into the image view through Glide
 * and makes a tap anywhere on the row open TemplateActivity with no extras. The title and arrow
 * views are looked up once at construction.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telrira.mygeocell.R
import com.telrira.mygeocell.templates_package.activities.TemplateActivity

class CategoryCMS2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTextView: TextView
    private val imageView: ImageView
    private val arrowImageView: ImageView

    init {
        titleTextView = itemView.findViewById(R.id.titleTextView)
        imageView = itemView.findViewById(R.id.imageView)
        arrowImageView = itemView.findViewById(R.id.arrowImageView)
    }

    fun setContent() {
        Glide.with(itemView.context)
            .load("https://maxcdn.icons8.com/Share/icon/Logos//twitch1600.png")
            .into(imageView)
        // Each bind sets a new listener in place of the old one, so a reused holder never stacks
        // handlers.
        itemView.setOnClickListener{
            itemView.context.startActivity(Intent(itemView.context, TemplateActivity::class.java))
        }
    }
}
