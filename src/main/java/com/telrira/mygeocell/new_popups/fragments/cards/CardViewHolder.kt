/*
 * Shows one saved card: its number as text, and a tick whose visibility follows isSelected.
 */
package com.telrira.mygeocell.new_popups.fragments.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.jalsano.myextensions.makeVisibleOrGone

class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val cardTextView: TextView = itemView.findViewById(R.id.card_text_view)
    private val tickImageView: ImageView = itemView.findViewById(R.id.tick_image_view)

    fun setContent(cardWrapper: CardWrapper, onCardChosen: (id: String) -> Unit) {
        cardTextView.text = cardWrapper.cardData.cardNumber
        // Taps report the card's referenceId, the key that selectCard matches on; the holder keeps
        // no selection state of its own.
        itemView.setOnClickListener { onCardChosen(cardWrapper.cardData.referenceId) }
        tickImageView.makeVisibleOrGone(cardWrapper.isSelected)
    }
}
