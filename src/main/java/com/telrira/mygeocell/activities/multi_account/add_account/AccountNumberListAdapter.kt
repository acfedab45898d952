/*
 * Shows a vertical list of phone numbers below a single header row and reports the tapped number
 * through a callback. Position 0 always uses the header view type and each later position maps to
 * numbers[position - 1], so the item count and the binding both account for the one-row offset.
 */
package com.telrira.mygeocell.activities.multi_account.add_account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R

class AccountNumberListAdapter(private val numbers: List<String>, private val onNumberChosen: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
    }

    private fun inflate(group: ViewGroup, layoutId: Int, attachToRoot: Boolean = false): View =
            LayoutInflater.from(group.context).inflate(layoutId, group, attachToRoot)

    /**
     * Only position 0 is the header, which must agree with the +1 in getItemCount and the -1 in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else ITEM

    override fun getItemCount(): Int = numbers.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == HEADER) HeaderViewHolder(inflate(parent, R.layout.list_item_choose_number_header))
            else AccountNumberViewHolder(inflate(parent, R.layout.list_item_account_number))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountNumberViewHolder) {
            // Header holders get no binding. Example: with three numbers the count is 4, and
            // position 2 shows numbers[1].
            holder.setContent(numbers[position - 1] , onNumberChosen)
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class AccountNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val numberTextView: TextView = itemView.findViewById(R.id.number_text_view)

        fun setContent(number: String, onNumberChosen: (String) -> Unit) {
            numberTextView.text = number
            // The listener captures the number bound in this call, so a recycled row reports its
            // latest number.
            itemView.setOnClickListener { onNumberChosen(number) }
        }
    }
}
