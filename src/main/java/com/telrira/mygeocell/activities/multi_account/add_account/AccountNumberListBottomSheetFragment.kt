/*
 * Bottom sheet that lets the user pick one phone number from a list. createInstance stores the
 * numbers in the fragment arguments, and onViewCreated reads them back and hands them to
 * AccountNumberListAdapter. A tap dismisses the sheet and then forwards the number to
 * onNumberChosen, which the host sets after creating the instance.
 */
package com.telrira.mygeocell.activities.multi_account.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telrira.mygeocell.R
import com.jalsano.myextensions.toArrayList

class AccountNumberListBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        private const val KEY_NUMBERS = "numbers"
        fun createInstance(numbers: List<String>): AccountNumberListBottomSheetFragment {
            val fragment = AccountNumberListBottomSheetFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(KEY_NUMBERS, numbers.toArrayList())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set by the host and not stored in the arguments, so when it is null a tap only dismisses the
     * sheet.
     */
    var onNumberChosen: ((number: String) -> Unit)? = null
    lateinit var recyclerView: RecyclerView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_account_number_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The !! relies on the fragment having been built through createInstance.
        val numbers = requireArguments().getStringArrayList(KEY_NUMBERS)!!
        recyclerView.adapter = AccountNumberListAdapter(numbers) {
            // Allowing state loss keeps the dismissal from throwing if the tap arrives after the
            // host has saved its state.
            dismissAllowingStateLoss()
            onNumberChosen?.invoke(it)
        }
    }
}
