/*
 * Base class for template view holders: each subclass implements setContent to bind a ContentNode
 * and uses the protected helpers to read field values, show text and raise alerts. Each field
 * getter looks up one key in the node's field array and returns null when the key is absent. Those
 * results can go straight into setTextOrHide. The context is read from the item view once and is
 * shared by the alert and page-title helpers.
 */
package com.telrira.mygeocell.templates_package.views.viewholders.base

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.ContentNodeFieldArray
import com.telrira.mygeocell.utils.DialogActionFinishedListener
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible

abstract class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val context: Context = itemView.context

    /**
     * Null or empty text makes the view gone, so a blank line takes no space; otherwise the view
     * is made visible before its text is set, which also restores a view hidden by an earlier
     * bind.
     */
    protected fun setTextOrHide(textView: TextView, text: String?) {
        if (text == null || text == "") {
            textView.makeGone()
        } else {
            textView.makeVisible()
            textView.text = text
        }
    }

    /**
     * Returns null when the key is missing; otherwise AppUtils picks the string for the given
     * locale from the field's localized strings.
     */
    protected fun getTitle(locale: Int, fields: ContentNodeFieldArray, title: ContentNodeFieldKeyType): String? {
        val titleField = fields.where(title)
        return if (titleField != null) {
            AppUtils.getLocalizedString(locale, titleField.dataParsed.localizedStrings)
        } else {
            null
        }
    }

    protected fun getSimpleString(fields: ContentNodeFieldArray, title: ContentNodeFieldKeyType): String? {
        val titleField = fields.where(title)
        return titleField?.dataParsed?.valueAsString
    }

    protected fun getInt(fields: ContentNodeFieldArray, title: ContentNodeFieldKeyType): Int? {
        val titleField = fields.where(title)
        return titleField?.dataParsed?.valueAsInteger
    }

    protected fun getBoolean(fields: ContentNodeFieldArray, title: ContentNodeFieldKeyType): Boolean? {
        val titleField = fields.where(title)
        return titleField?.dataParsed?.valueAsBoolean
    }

    /**
     * Uses the language currently held in Settings, so the result follows the app language at the
     * moment of binding.
     */
    protected fun getTitle(fields: ContentNodeFieldArray, title: ContentNodeFieldKeyType): String? {
        return getTitle(Settings.getInstance().language.intValue, fields, title)
    }

    protected fun showAlert(text: String?, success: Boolean, listener: DialogActionFinishedListener) {
        val dialog = SingleChoiceDialogFragment.createInstance(text, success, listener)
        // Requires the context to be a BaseActivity, because both the finishing check and the
        // fragment manager come from that cast; nothing is shown while the activity is finishing.
        if (!(context as BaseActivity).isFinishing) {
            dialog.show((context as BaseActivity).supportFragmentManager)
        }
    }

    protected fun tryGetPageTitle(): String? {
        return if (context is BaseActivity) context.title.toString() else null
    }

    protected fun <T : View> findViewById(idRes: Int): T {
        return itemView.findViewById<View>(idRes) as T
    }

    abstract fun setContent(contentNode: ContentNode)
}
