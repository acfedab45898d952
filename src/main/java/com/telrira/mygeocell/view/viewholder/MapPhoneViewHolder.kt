/*
 * Shows the prefix string followed by the phone number; tapping the phone icon places a call
 * through AppUtils, but only when the view's context is a BaseActivity.
 */
package com.telrira.mygeocell.view.viewholder

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.utils.AppUtils

class MapPhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView = itemView.findViewById<TextView>(R.id.textView)
    private val phoneView = itemView.findViewById<View>(R.id.phoneImageView)

    fun setContent(phone: String?) {
        // setText runs first and resets the text, so rebinding never appends a second number.
        textView.setText(R.string.prefix_tel)
        textView.append(phone)
        phoneView.setOnClickListener { if (itemView.context is BaseActivity) AppUtils.call(itemView.context as Activity, phone) }
    }
}
