/*
 * Builds the RecyclerView rows for the card picker and places the fixed rows by counting back from
 * the end. Card taps, the buy button and the add-card row are forwarded to the three lambdas
 * passed in. The fill flag only switches the buy button's label between top-up and purchase text.
 */
package com.telrira.mygeocell.new_popups.fragments.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.templates_package.views.viewholders.SectionWithTextViewHolder
import com.telrira.mygeocell.view.viewholder.ButtonViewHolder
import com.telrira.mygeocell.views.SimpleViewHolder

class CardListAdapter(private val onCardChosen: ((id: String) -> Unit), private val onBuyWithExistingCard: (() -> Unit), private val onBuyWithNewCard: (() -> Unit), private val fill: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADER_CARDS = 0;
        private const val ITEM = 1;
        private const val BUY = 2;
        private const val HEADER_NEW = 3;
        private const val ADD_CARD = 4;
    }

    /**
     * Every assignment triggers a full redraw, with no diffing of old and new rows.
     */
    var list = listOf<CardWrapper>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun inflate(group: ViewGroup, i: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(group.context).inflate(i, group, attachToRoot)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_CARDS -> SectionWithTextViewHolder(inflate(parent, R.layout.template_section_with_text), true)
            ITEM -> CardViewHolder(inflate(parent, R.layout.list_item_card))
            BUY -> ButtonViewHolder(inflate(parent, R.layout.list_item_button))
            HEADER_NEW -> SectionWithTextViewHolder(inflate(parent, R.layout.template_section_with_text), true)
            ADD_CARD -> SimpleViewHolder(inflate(parent, R.layout.list_item_buy_with_new_card))
            else -> CardViewHolder(inflate(parent, R.layout.list_item_card))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both section headers share one holder type, so the label is picked by position: 0 is the
        // saved-cards header and any other position is the second header. Card rows use position -
        // 1 to skip the leading header.
        if (holder is SectionWithTextViewHolder) holder.setContent(holder.itemView.context.getString(if (position == 0) R.string.my_cards else R.string.other_cards))
        else if (holder is CardViewHolder) holder.setContent(list[position - 1], onCardChosen)
        else if (holder is SimpleViewHolder) holder.setContent(onBuyWithNewCard)
        else if (holder is ButtonViewHolder) holder.setContent(holder.itemView.context.getString(if (fill) R.string.fill_balance_text else R.string.buy), onBuyWithExistingCard)
    }

    /**
     * Example: 3 cards give 7 rows: position 0 is the header, 1 to 3 are cards, 4 is the buy
     * button, 5 is the second header and 6 is the add-card row.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 1 else list.size + 4

    // Layout: header, cards, buy button, second header, add-card row; only the add-card row when there are no cards
    override fun getItemViewType(position: Int): Int = when {
        // Checked first so that, with no cards, position 0 is the add-card row rather than a
        // header.
        itemCount == 1 -> ADD_CARD
        position == 0 -> HEADER_CARDS
        position == itemCount - 1 -> ADD_CARD
        position == itemCount - 2 -> HEADER_NEW
        position == itemCount - 3 -> BUY
        else -> ITEM
    }
}
