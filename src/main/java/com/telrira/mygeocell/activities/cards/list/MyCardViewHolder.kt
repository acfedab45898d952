/*
 * Binds one card row, showing the card number, a star when the card is primary and an optional
 * delete icon. Both click handlers pass the card's `referenceId` back to lambdas supplied by the
 * caller.
 */
package com.telrira.mygeocell.activities.cards.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.GetCardListResult
import com.jalsano.myextensions.makeVisibleOrGone

class MyCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val deleteImageView: ImageView = itemView.findViewById(R.id.delete_image_view)
    private val cardTextView: TextView = itemView.findViewById(R.id.card_text_view)
    private val starImageView: ImageView = itemView.findViewById(R.id.star_image_view)

    fun setContent(cardData: GetCardListResult.CardData, onCardChosen: (String) -> Unit, onDeleteClicked: (String) -> Unit, showDelete: Boolean) {
        cardTextView.text = cardData.cardNumber
        // Listeners are set again on every bind, so a recycled row reports the card it now shows,
        // not an earlier one.
        deleteImageView.setOnClickListener { onDeleteClicked.invoke(cardData.referenceId) }
        itemView.setOnClickListener { onCardChosen.invoke(cardData.referenceId) }
        starImageView.makeVisibleOrGone(cardData.isPrimary)
        deleteImageView.makeVisibleOrGone(showDelete)
    }
}
