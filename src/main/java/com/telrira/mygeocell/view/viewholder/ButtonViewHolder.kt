/*
 * Shows a ButtonWithLoader with the given text; on click it runs the supplied callback or, when
 * none is given, posts OnMoreServicesClickedEvent on the default EventBus.
 */
package com.telrira.mygeocell.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.events.OnMoreServicesClickedEvent
import com.telrira.mygeocell.view.ButtonWithLoader
import org.greenrobot.eventbus.EventBus

class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val buttonWithLoader: ButtonWithLoader = itemView.findViewById(R.id.button)

    /**
     * JvmOverloads lets Java callers leave out the callback; each call replaces the earlier click
     * listener.
     */
    @JvmOverloads
    fun setContent(buttonText: String?, onClick: (() -> Unit)? = null) {
        buttonWithLoader.setText(buttonText)
        buttonWithLoader.setOnClickListener {
            if (onClick != null) {
                onClick.invoke()
            } else {
                EventBus.getDefault().post(OnMoreServicesClickedEvent())
            }
        }
    }
}
