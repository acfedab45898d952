/*
 * Shows the roaming on/off row and turns roaming on or off on the server after the user confirms.
 * The roamingStatus given at construction is the state the switch is reset to, and the request
 * always asks for its inverse. A tap opens a yes/no dialog: No puts the switch back, and Yes calls
 * performActionEnableDisableRoaming. That method posts OnRoamingToggleClicked(true), sends the
 * request, and shows an alert with the result; on failure the switch is flipped back.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.BaseActivity
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment
import com.telrira.mygeocell.events.OnRoamingToggleClicked
import com.telrira.mygeocell.networks.NetworkCalls
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.networks.model.EnableDisableRoamingBody
import com.telrira.mygeocell.networks.model.EnableDisableRoamingResult
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.DialogActionFinishedListener
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.makeGone

import net.cachapa.expandablelayout.ExpandableLayout

import org.greenrobot.eventbus.EventBus

class RoamingExpandableToggleViewHolder(itemView: View, private val roamingStatus: Boolean) : TemplateViewHolder(itemView) {

    private val titleTextView: TextView = findViewById(R.id.titleTextView)
    private val priceTextView: TextView = findViewById(R.id.priceTextView)
    private val moreTextView: TextView = findViewById(R.id.moreTextView)
    private val moreView: View = findViewById(R.id.moreView)
    private val moreImageView: ImageView = findViewById(R.id.moreImageView)
    private val switchButton: SwitchCompat = findViewById(R.id.switchButton)
    private val expandedView: ExpandableLayout = findViewById(R.id.expandedView)

    init {

        // A SwitchCompat flips its checked state before this listener runs, so the switch already
        // shows the requested state while the dialog is open.
        switchButton.setOnClickListener {
            // The holder's context must be a BaseActivity, otherwise this cast throws when the
            // switch is tapped.
            val fragmentManager = (context as BaseActivity).supportFragmentManager
            // The question depends on roamingStatus: when roaming is off it asks whether to
            // activate, and when it is on it asks whether to deactivate.
            TwoChoiceDialogFragment.createInstance(context.getString(if (!roamingStatus) R.string.would_you_like_to_activate else R.string.would_you_like_to_deactivate),
                    context.getString(R.string.yes),
                    context.getString(R.string.no),
                    object : OnDialogOptionSelectedListener {
                        override fun onPositiveClick() {
                            performActionEnableDisableRoaming()
                        }

                        override fun onNegativeClick() {
                            // Declining sets the switch back to roamingStatus, which undoes the
                            // flip from the tap.
                            restoreSwitchState()
                        }
                    })
                    .show(fragmentManager)
        }
    }

    /**
     * Shows the title with the expandable details and the more area hidden, and sets the switch
     * from roamingStatus.
     */
    fun setContent(title: String?) {
        titleTextView.text = title
        moreView.makeGone()
        expandedView.makeGone()
        switchButton.isChecked = roamingStatus
    }

    internal fun restoreSwitchState() {
        switchButton.isChecked = roamingStatus
    }

    internal fun performActionEnableDisableRoaming() {
        // Runs when the alert closes after a failed request: it flips the switch back and posts
        // false, ending the in-progress state posted below.
        val listener = DialogActionFinishedListener {
            switchButton.toggle()
            EventBus.getDefault().post(OnRoamingToggleClicked(false))
        }
        // Runs when the alert closes after the server accepted the change: the switch keeps the
        // state the tap gave it.
        val successListener = DialogActionFinishedListener {
            EventBus.getDefault().post(OnRoamingToggleClicked(false))
        }
        EventBus.getDefault().post(OnRoamingToggleClicked(true))
        val sessionId = Settings.getInstance().userInformation.sessionId
        // The request asks for the opposite of roamingStatus. For example, a holder built with
        // false asks the server to enable roaming.
        NetworkCalls.enableDisableRoaming(EnableDisableRoamingBody(sessionId, !roamingStatus, MethodType.ENABLE_DISABLE_ROAMING),
                object : NetworkCalls.CustomBaseCallbackListener() {
                    override fun onSuccess(response: Any) {
                        val result = response as EnableDisableRoamingResult
                        val language = Settings.getInstance().language.intValue
                        // An errorCode of 0 means the change was accepted, and the alert text
                        // comes from the TITLE1 field of the response's paramsBody.
                        if (result.errorCode == 0) {
                            val successMessage = getTitle(language, result.paramsBody.fields, ContentNodeFieldKeyType.TITLE1)
                            // Even with no success text the switch keeps its new state, because
                            // successListener is passed; only the message falls back to the
                            // generic error string.
                            if (successMessage == null || successMessage == "") {
                                showAlert(context.getString(R.string.error_occurred), false, successListener)
                            } else {
                                showAlert(successMessage, true, successListener)
                            }
                        } else {
                            // A non-zero code shows the localized error descriptions and passes
                            // listener, so the switch is flipped back.
                            val errorMessage = AppUtils.getLocalizedString(Settings.getInstance().language.intValue, result.errorDescriptions)
                            showAlert(errorMessage, false, listener)
                        }
                    }

                    // Both transport-level error paths run the base handling first and then pass
                    // listener, so they also flip the switch back and end the in-progress state.
                    override fun onError(errorCode: Int, errorMessage: String) {
                        super.onError(errorCode, errorMessage)
                        showAlert(errorMessage, false, listener)
                    }

                    override fun onFailure(t: Throwable) {
                        super.onFailure(t)
                        showAlert(context.getString(R.string.error_occurred), false, listener)
                    }
                })
    }

    /**
     * Binding by content node does nothing; this row is filled through setContent(String?).
     */
    override fun setContent(contentNode: ContentNode) {}
}
