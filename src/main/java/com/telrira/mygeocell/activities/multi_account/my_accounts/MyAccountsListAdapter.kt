/*
 * Lays out a RecyclerView as one header row, then one row per AccountDataWrapper, then an
 * add-number button row. getItemViewType chooses the row type from the position alone, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches on the
 * holder's class. The three constructor callbacks go to the account rows (choose, delete) and to
 * the button row (add).
 */
package com.telrira.mygeocell.activities.multi_account.my_accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.templates_package.views.viewholders.ActionButtonViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.SectionWithTextViewHolder

class MyAccountsListAdapter(private val onAccountChosen: (AccountDataWrapper) -> Unit, private val onDeleteClicked: (AccountDataWrapper) -> Unit, private val onAddClicked: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any new list triggers a full notifyDataSetChanged, with no diffing.
     */
    var list: List<AccountDataWrapper> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
        private const val BUTTON = 2
    }

    /**
     * Inflates the layout against the parent for its layout params without attaching it, because
     * RecyclerView attaches rows itself.
     */
    private fun inflate(parent: ViewGroup, @LayoutRes res: Int, shouldAttachToParentImmediately: Boolean = false) =
            LayoutInflater.from(parent.context).inflate(res, parent, shouldAttachToParentImmediately)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            HEADER -> SectionWithTextViewHolder(inflate(parent, R.layout.template_section_with_text), true)

            BUTTON -> ActionButtonViewHolder(inflate(parent, R.layout.template_action_button))

            else -> (MyAccountViewHolder(inflate(parent, R.layout.list_item_account)))
        }
    }

    /**
     * Account rows start at position 1 because the header takes position 0, so position p binds
     * list[p - 1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionWithTextViewHolder -> holder.setContent(holder.itemView.context.getString(R.string.account_numbers))

            // the header takes the first position
            is MyAccountViewHolder -> holder.setContent(list[position - 1], onAccountChosen, onDeleteClicked)

            is ActionButtonViewHolder -> holder.setContent(holder.itemView.context.getString(R.string.add_number), onAddClicked)
        }
    }

    override fun getItemCount(): Int {
        // Adds one for the header and one for the button. An empty list still gives 2 rows: the
        // header at 0 and the button at 1.
        return list.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> HEADER
            // Example: with 3 accounts, itemCount is 5, so position 4 is the button and positions
            // 1 to 3 map to list[0] through list[2]. Since itemCount is at least 2, positions 0
            // and itemCount - 1 never coincide.
            itemCount - 1 -> BUTTON
            else -> ITEM
        }
    }
}
