/*
 * Shows saved payment cards as a vertical list: a heading, one row per card, a second heading,
 * then an add-card row, or only the add-card row when there are no cards. getItemViewType decides
 * each row's kind, onCreateViewHolder builds a holder for that kind, and onBindViewHolder fills it
 * according to the holder's class. Replacing list or toggling showDelete redraws every row. Clicks
 * leave through the three constructor lambdas: the chosen and delete callbacks receive a String
 * from a card row, and the add callback takes nothing.
 */
package com.telrira.mygeocell.activities.cards.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.GetCardListResult
import com.telrira.mygeocell.templates_package.views.viewholders.SectionWithTextViewHolder
import com.telrira.mygeocell.views.SimpleViewHolder

class CardListAdapter(
    private val onCardChosen: (String) -> Unit,
    private val onDeleteClicked: (String) -> Unit,
    private val onAddClicked: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun inflate(group: ViewGroup, @LayoutRes layout: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(group.context).inflate(layout, group, attachToRoot)

    /**
     * A new list redraws every row, because the second heading and the add row move when the list
     * size changes.
     */
    var list = emptyList<GetCardListResult.CardData>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Passed to every card row when it is bound, so changing it rebinds all rows.
     */
    var showDelete: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * HEADER_CARDS and HEADER_NEW share one holder class, so at bind time they are told apart
         * only by position.
         */
        private const val HEADER_CARDS = 0
        private const val ITEM = 1
        private const val HEADER_NEW = 2
        private const val ADD_CARD = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_CARDS, HEADER_NEW -> SectionWithTextViewHolder(inflate(parent, R.layout.template_section_with_text), true)
            ADD_CARD -> SimpleViewHolder(inflate(parent, R.layout.list_item_add_card))
            else -> MyCardViewHolder(inflate(parent, R.layout.list_item_my_card))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionWithTextViewHolder -> {
                // Only the top heading is at position 0, so any other section holder gets the
                // new-card title.
                holder.setContent(holder.itemView.context.getString(if (position == 0) R.string.saved_payment_cards else R.string.new_payment_card))
            }
            is MyCardViewHolder -> {
                // The heading takes position 0, so cards are shifted by one: position 1 shows
                // list[0].
                holder.setContent(list[position - 1], onCardChosen, onDeleteClicked, showDelete)
            }
            is SimpleViewHolder -> {
                holder.setContent(onAddClicked)
            }
        }
    }

    /**
     * An empty list gives only the add row; n cards give n plus two headings plus the add row, so
     * 2 cards give 5.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 1 else list.size + 3

    /**
     * With 2 cards (5 rows): 0 is HEADER_CARDS, 1 and 2 are ITEM, 3 is HEADER_NEW and 4 is
     * ADD_CARD. The itemCount == 1 check must come first, or the single row would match position
     * == 0 and become a heading.
     */
    override fun getItemViewType(position: Int) = when {
        itemCount == 1 -> ADD_CARD
        position == 0 -> HEADER_CARDS
        position == itemCount - 1 -> ADD_CARD
        position == itemCount - 2 -> HEADER_NEW
        else -> ITEM
    }
}
