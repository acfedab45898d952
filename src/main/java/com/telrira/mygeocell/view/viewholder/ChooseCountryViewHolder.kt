/*
 * Shows one country name in a search list and, when the row is tapped, posts
 * OnCountryItemClickedEvent carrying the current model. setModel and setContent are separate
 * calls, so the model must be set before a tap or the event carries a stale or null country. With
 * a search string, each match is colored by searching an accent-stripped, lowercased copy of the
 * name.
 */
package com.telrira.mygeocell.view.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.events.OnCountryItemClickedEvent
import com.telrira.mygeocell.networks.model.RoamingCountries
import org.greenrobot.eventbus.EventBus

class ChooseCountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val textView: TextView = itemView.findViewById(R.id.textView)
    private val context: Context = itemView.context

    private var model: RoamingCountries.Country? = null

    init {
        itemView.setOnClickListener(this)
    }

    fun setModel(model: RoamingCountries.Country?) {
        this.model = model
    }

    fun setContent(countryName: String, searchString: String?) {
        val content = if (searchString != null && searchString.isNotEmpty()) {
            highlight(searchString, countryName, context)
        } else {
            countryName
        }

        textView.text = content
    }

    companion object {
        private fun highlight(search: String, originalText: String, context: Context): CharSequence {
            // ignore case and accents
            @Suppress("NAME_SHADOWING") var originalText: CharSequence = originalText
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // then removes those marks. Only the name is lowercased, so a search string must
            // already be lowercase to match.
            val normalizedText = java.text.Normalizer.normalize(originalText, java.text.Normalizer.Form.NFD)
                .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
                .lowercase()

            // matching
            var start = normalizedText.indexOf(search)
            if (start < 0) {
                // not found, nothing to do
            } else {
                // highlight ranges
                val highlighted = SpannableStringBuilder(originalText)
                while (start >= 0) {
                    // Match positions come from the normalized text, which can be shorter than the
                    // original, so clamping keeps setSpan in range. Example: searching "an" in
                    // "Japan" gives normalized "japan"; the first match is at 3, giving span 3..5,
                    // and the next search from 5 finds nothing.
                    val spanStart = minOf(start, originalText.length)
                    val spanEnd = minOf(start + search.length, originalText.length)

                    highlighted.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.geocell)),
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Searching resumes at the span end, so matches never overlap.
                    start = normalizedText.indexOf(search, spanEnd)
                }
                originalText = highlighted
            }
            return originalText
        }
    }

    override fun onClick(v: View) {
        EventBus.getDefault().post(OnCountryItemClickedEvent(model))
    }
}
