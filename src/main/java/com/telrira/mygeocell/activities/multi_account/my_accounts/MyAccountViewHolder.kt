/*
 * Fills one account row of a RecyclerView with its number and name, shows the delete icon only for
 * deletable accounts, and passes row or icon taps back to the caller's callbacks.
 */
package com.telrira.mygeocell.activities.multi_account.my_accounts

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.view.text.CTextBasic
import com.jalsano.myextensions.makeVisibleOrGone
import com.jalsano.myextensions.makeVisibleOrInvisible

class MyAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val numberTextView: CTextBasic = itemView.findViewById(R.id.number_text_view)
    private val nameTextView: CTextBasic = itemView.findViewById(R.id.name_text_view)
    private val deleteImageView: ImageView = itemView.findViewById(R.id.delete_image_view)

    /**
     * Run on every bind: both click listeners are replaced on each call, so a recycled row reports
     * only the account it currently shows.
     */
    fun setContent(
        accountDataWrapper: AccountDataWrapper,
        onAccountChosen: (accountDataWrapper: AccountDataWrapper) -> Unit,
        onDeleteClicked: (accountDataWrapper: AccountDataWrapper) -> Unit
    ) {
        val item = accountDataWrapper.accountData
        numberTextView.text = item.number

        nameTextView.makeVisibleOrGone(item.name != null)
        // Assigned even when null, so a recycled row drops the previous account's name.
        nameTextView.text = item.name

        deleteImageView.makeVisibleOrInvisible(accountDataWrapper.canBeDeleted)
        deleteImageView.setOnClickListener { onDeleteClicked(accountDataWrapper) }
        itemView.setOnClickListener { onAccountChosen(accountDataWrapper) }
    }
}
