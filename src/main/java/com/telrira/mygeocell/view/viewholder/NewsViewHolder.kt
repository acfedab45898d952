/*
 * Binds a news content node. convert reads the localized title, date, description and photo URL
 * fields into a NewsModel. The holder then shows the image only when a URL exists, sets the texts,
 * and opens NewsActivity with the model when tapped.
 */
package com.telrira.mygeocell.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.NewsActivity
import com.telrira.mygeocell.model.news.NewsModel
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible

class NewsViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.imageView)
    private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    private val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)

    private var width = 0

    override fun setContent(contentNode: ContentNode) {
        val model = convert(contentNode)

        if (model.imageUrl != null) {
            imageView.makeVisible()
            // Image height is the screen width times RATIO; for example, a 1080-pixel-wide screen
            // gives about 607.9, which the Int conversion truncates to 607.
            width = itemView.context.resources.displayMetrics.widthPixels

            val layoutParams = imageView.layoutParams
            layoutParams.height = (width * RATIO).toInt()

            Glide.with(itemView.context)
                .load(model.imageUrl)
                .crossFade()
                .placeholder(R.color.colorPrimary)
                .into(imageView)
        } else {
            // Gone so a row without a photo takes no image space, including a recycled row that
            // showed one before.
            imageView.makeGone()
        }

        titleTextView.text = model.title
        dateTextView.text = model.date

        // The listener captures this bind's model and replaces any listener from an earlier bind.
        itemView.setOnClickListener {
            itemView.context.startActivity(NewsActivity.createIntent(itemView.context, model))
        }
    }

    private fun convert(contentNode: ContentNode): NewsModel {
        val locale = Settings.getInstance().language.intValue
        val fields = contentNode.fields
        val title = getTitle(locale, fields, ContentNodeFieldKeyType.TITLE1)
        val date = getTitle(locale, fields, ContentNodeFieldKeyType.TITLE2)
        // The localized text under the URL key is used as the description.
        val description = getTitle(locale, fields, ContentNodeFieldKeyType.URL)
        val photoUrl = getTitle(locale, fields, ContentNodeFieldKeyType.PHOTO_URL)
        return NewsModel(photoUrl, title, date, description)
    }

    companion object {
        private const val RATIO = 0.5628571429
    }
}
