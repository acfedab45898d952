/*
 * Shows a map location's address and its working hours, hiding the hours line when they are null
 * or empty. Tapping the route icon posts OnRouteButtonClickedEvent on the default EventBus; that
 * listener is set once in init, so it does not depend on the bound model.
 */
package com.telrira.mygeocell.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.events.OnRouteButtonClickedEvent
import com.telrira.mygeocell.model.map.MapTestModel
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible
import org.greenrobot.eventbus.EventBus

class MapAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView = itemView.findViewById<TextView>(R.id.textView)
    private val workingHoursTextView = itemView.findViewById<TextView>(R.id.workingHoursTextView)

    init {
        itemView.findViewById<View>(R.id.routeImageView).setOnClickListener { EventBus.getDefault().post(OnRouteButtonClickedEvent()) }
    }

    fun setContent(model: MapTestModel) {
        textView.text = model.address

        val text = model.workHours
        if (text == null || text.isEmpty()) {
            workingHoursTextView.makeGone()
        } else {
            workingHoursTextView.makeVisible()
            workingHoursTextView.text = overrideNewLine(text)
        }
    }

    /**
     * Replaces each two-character backslash-n sequence with a real line break, so stored text like
     * "A\nB" shows on two lines.
     */
    private fun overrideNewLine(input: String): String {
        val toReplace = "\\n"
        val newLine = "\n"
        return input.replace(toReplace, newLine)
    }
}
