/*
 * Adapts a nullable list of BalanceItemModel for an AdapterView, building each row as a new
 * BalanceListItem tied to the GET_ACTIVE_INTERNET_SERVICES method type. A null list counts as
 * empty, but item lookup expects the list to be present. ItemHolder looks up the five views of a
 * balance item row by id.
 */
package com.telrira.mygeocell.activities.balance_det_activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.telrira.mygeocell.R
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.view.balance.BalanceItemModel
import com.telrira.mygeocell.view.balance.BalanceListItem

class BalanceDetailedActListAdapter
    (private val context: Context, private val list: List<BalanceItemModel>?) : BaseAdapter() {
    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        // A null list reports zero rows, so the view asks for no items.
        return list?.size ?: 0
    }

    override fun getItem(i: Int): BalanceItemModel {
        // Throws if the list is null or i is outside its range.
        return list!![i]
    }

    override fun getItemId(i: Int): Long {
        // Every position reports -1, so row ids cannot tell items apart.
        return -1
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val holder = view?.tag as? ItemHolder
        // A new row is built on each call instead of returning the passed-in view.
        return BalanceListItem(context, getItem(i), MethodType.GET_ACTIVE_INTERNET_SERVICES)
    }


    private class ItemHolder {
        var valueFirst: TextView? = null
        var valueSecond: TextView? = null
        var progressBar: CircleProgressBarWithText? = null
        var nameText: TextView? = null
        var dateText: TextView? = null

        /**
         * Each cast throws if its id is missing from the view or names a view of another type.
         */
        fun initViews(view: View) {
            valueFirst = view.findViewById<View>(R.id.balance_det_act_list_item_value_first) as TextView
            valueSecond = view.findViewById<View>(R.id.balance_det_act_list_item_value_second) as TextView
            progressBar = view.findViewById<View>(R.id.balance_det_act_list_item_progress_bar) as CircleProgressBarWithText
            nameText = view.findViewById<View>(R.id.balance_det_act_list_item_name_text) as TextView
            dateText = view.findViewById<View>(R.id.balance_det_act_list_item_date_text) as TextView
        }
    }
}
