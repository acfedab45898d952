/*
 * Turns a content node into a BalanceItemModel and shows it in a BalanceListItem, either as a
 * flippable card or, after withDisableFlipping, fixed on its counter side with a details arrow and
 * a click handler. convert reads six titles plus the progress, icon, day counter and service state
 * from the node's fields, and uses defaults where fields are missing. Any exception while binding
 * is printed and reported as an OnErrorOccurredEvent on the default EventBus, so a bad node does
 * not crash the list. Tapping a fixed item posts its details as a sticky event and then starts
 * TurnOffPeriodicActivity.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.content.Intent
import android.view.View
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.TurnOffPeriodicActivity
import com.telrira.mygeocell.events.OnErrorOccurredEvent
import com.telrira.mygeocell.events.OnShowDetailsEvent
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.networks.model.ServiceState
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.view.balance.BalanceItemModel
import com.telrira.mygeocell.view.balance.BalanceListItem
import org.greenrobot.eventbus.EventBus

class FlippableViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val balanceListItem: BalanceListItem

    /**
     * Set only by withDisableFlipping and never cleared, so it holds for every later bind of this
     * holder.
     */
    private var forceDisableFlipping = false

    init {
        balanceListItem = findViewById<BalanceListItem>(R.id.balanceListItem)
    }

    override fun setContent(contentNode: ContentNode) {
        try {
            val balanceItemModel = convert(contentNode)
            balanceItemModel.setProgressColor(if (forceDisableFlipping) R.color.blue else R.color.geocell)
            balanceListItem.setModel(balanceItemModel, MethodType.AUTHORIZE_WITH_PASSWORD)
            balanceListItem.setFlippable(!forceDisableFlipping)
            // Only the fixed mode touches the arrow and the click listener; when details cannot be
            // shown, the listener is cleared with null so that taps do nothing.
            if (forceDisableFlipping) {
                balanceListItem.showCounterSide()
                val detailsHolder = BalanceItemModel.DetailsHolder.create(contentNode)
                val canShowDetails = detailsHolder.canShow()
                balanceListItem.setArrowVisibility(canShowDetails)
                val pageTitle = tryGetPageTitle()
                balanceListItem.setOnClickListener(if (canShowDetails) OnBalanceItemClickListener(detailsHolder, pageTitle) else null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventBus.getDefault().post(OnErrorOccurredEvent())
        }
    }

    /**
     * Must be called before setContent, because the flag is read during binding; returns this so
     * that calls can be chained.
     */
    fun withDisableFlipping(): FlippableViewHolder {
        forceDisableFlipping = true
        return this
    }

    private fun convert(contentNode: ContentNode): BalanceItemModel {
        val fields = contentNode.fields
        val title1 = getTitle(fields, ContentNodeFieldKeyType.TITLE1)
        val title2 = getTitle(fields, ContentNodeFieldKeyType.TITLE2)
        val title3 = getTitle(fields, ContentNodeFieldKeyType.TITLE3)
        val title4 = getTitle(fields, ContentNodeFieldKeyType.TITLE4)
        val title5 = getTitle(fields, ContentNodeFieldKeyType.TITLE5)
        val title6 = getTitle(fields, ContentNodeFieldKeyType.TITLE6)
        val progress = fields.where(ContentNodeFieldKeyType.PROGRESS)
        // The fraction is scaled to a whole percent and truncated, so 0.756 becomes 75; a missing
        // field gives 0.
        val progressValue = if (progress == null) 0 else (progress.dataParsed.valueAsDouble!! * 100).toInt()
        // HAS_PROGRESS must be present: a null here throws, and the catch in setContent turns that
        // into an error event.
        val hasProgress = getBoolean(fields, ContentNodeFieldKeyType.HAS_PROGRESS)!!
        val remoteImage = fields.where(ContentNodeFieldKeyType.ICON)
        val icon = if (remoteImage == null) null else AppUtils.getLocalizedMultiResImageByDimension(context, Settings.getInstance().language.intValue, remoteImage.dataParsed.valueAsLocalizedMultiResImages)
        val integralProgress = fields.where(ContentNodeFieldKeyType.PROGRESS_INTEGRAL)
        val dayCounter = if (integralProgress == null) 0 else integralProgress.dataParsed.valueAsInteger!!
        val stateObj = fields.where(ContentNodeFieldKeyType.SERVICE_STATE)
        // A missing state falls back to the value of ServiceState.UNDEFINED before getKey maps the
        // integer back to a state.
        val stateValue = if (stateObj == null) ServiceState.UNDEFINED.value else stateObj.dataParsed.valueAsInteger!!
        val serviceState = ServiceState.getKey(stateValue)
        return BalanceItemModel(
                title1,
                title2,
                title3,
                title4,
                title5,
                title6,
                dayCounter,
                icon,
                progressValue,
                hasProgress,
                serviceState)
    }

    private inner class OnBalanceItemClickListener(var details: BalanceItemModel.DetailsHolder, var pageTitle: String?) : View.OnClickListener {

        override fun onClick(v: View) {
            val i = Intent(context, TurnOffPeriodicActivity::class.java)
            i.putExtra("title", pageTitle)
            // Posted sticky before the activity starts, so the event is still delivered to a
            // subscriber that registers after this call.
            EventBus.getDefault().postSticky(OnShowDetailsEvent(details))
            context.startActivity(i)
        }
    }
}
