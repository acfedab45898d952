/*
 * Binds one office row in a list. setContent fills in the region and address, and sets a click
 * handler that posts the office's coordinates on the default EventBus. It then clears the line
 * container and adds a TextView for each non-empty entry: work hours first, then phones, then
 * faxes. Phone and fax lines start with a string-resource prefix, and work hours have none.
 */
package com.telrira.mygeocell.view.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.telrira.mygeocell.R
import com.telrira.mygeocell.events.OnNavigateOfficeOnMapEvent
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.view.adapter.OfficesListAdapter
import com.telrira.mygeocell.view.text.CTextBasic

import org.greenrobot.eventbus.EventBus

class OfficesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val inflater = LayoutInflater.from(itemView.context)

    private val regionTextView: CTextBasic = itemView.findViewById(R.id.regionTextView)
    private val addressTextView: CTextBasic = itemView.findViewById(R.id.addressTextView)
    private val phonesContainer: LinearLayout = itemView.findViewById(R.id.phonesContainer)

    fun setContent(model: OfficesListAdapter.OfficesListModel) {
        AppUtils.setTextOrHide(regionTextView, model.region)
        addressTextView.text = model.address

        itemView.setOnClickListener {
            EventBus.getDefault().post(OnNavigateOfficeOnMapEvent(LatLng(model.latitude, model.longitude)))
        }

        // Holders are reused, so without this clear a recycled row would keep the previous
        // office's lines.
        prepare()
        initView(NO_RESOURCE, listOf(model.workHours))
        initView(R.string.prefix_tel, model.phones)
        initView(R.string.prefix_fax, model.faxes)
    }

    private fun prepare() {
        phonesContainer.removeAllViews()
    }

    private fun initView(prefix: Int, items: List<String?>) {
        items.forEach {
            // Null and empty entries add no row, so an office without faxes shows no fax line.
            val item = it ?: return@forEach
            if (TextUtils.isEmpty(it)) return@forEach
            val newItem = overrideNewLine(item)
            val holder = inflater.inflate(R.layout.list_item_office_phone_item, phonesContainer, false) as TextView
            // The NO_RESOURCE sentinel means plain text; any other value is taken as a string
            // resource id, which is set first, and the line is appended after it.
            when (prefix) {
                NO_RESOURCE -> {
                    holder.text = newItem
                }

                else -> {
                    holder.setText(prefix)
                    holder.append(newItem)
                }
            }
            phonesContainer.addView(holder)
        }
    }

    /**
     * Turns each backslash followed by n in the data into a real line break, so that text with
     * that pair shows on two lines.
     */
    private fun overrideNewLine(input: String): String {
        return input.replace("\\n", "\n")
    }


    companion object {
        private const val NO_RESOURCE = -1
    }

}
