/*
 * Shows a detailed balance screen that is filled by BalanceDetailedPresenter, which calls
 * onListHeaderLoaded, onListFooterLoaded and onListItemsLoaded to fill the bound header, footer
 * and children views. The header image is loaded with Picasso. The footer button opens an offer or
 * bucket screen and passes it the current title and a parent id. An item row whose details can be
 * shown posts those details as a sticky event and opens TurnOffPeriodicActivity. The views come
 * from ButterKnife binding, so these callbacks assume binding has already run.
 */
package com.telrira.mygeocell.activities.balance_det_activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.ActiveServicesActivity
import com.telrira.mygeocell.activities.TurnOffPeriodicActivity
import com.telrira.mygeocell.events.OnBalanceMenuItemClickedEvent
import com.telrira.mygeocell.events.OnShowDetailsEvent
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment
import com.telrira.mygeocell.networks.model.ContentNodeType
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.templates_package.activities.FlexibleBucketActivity
import com.telrira.mygeocell.templates_package.activities.TemplateActivity
import com.telrira.mygeocell.test_shit.ActiveServicesPresenter
import com.telrira.mygeocell.view.balance.BalanceItemModel
import com.telrira.mygeocell.view.balance.BalanceListItem
import com.squareup.picasso.Picasso

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BalanceDetailedActivity : ActiveServicesActivity(), BalanceDetailedView,
        NetworkOrServerErrorFragment.ResetNetworkCallback {

    private var presenter2: BalanceDetailedPresenter? = null


    @JvmField
    @BindView(R.id.sub_text)
    var subTextTextView: TextView? = null
    @JvmField
    @BindView(R.id.children)
    var children: LinearLayout? = null
    @JvmField
    @BindView(R.id.mainContainer)
    var mainContainer: View? = null
    @JvmField
    @BindView(R.id.footer)
    var footer: View? = null
    @JvmField
    @BindView(R.id.header)
    var header: View? = null

    /**
     * Stores the presenter in the inherited presenter property and returns it; the activity is
     * passed both as the Context and as the view that receives results.
     */
    override fun initPresenter(): ActiveServicesPresenter {
        presenter = BalanceDetailedPresenter(this, this)
        return presenter
    }

    override fun hideLoadedContent() {
        mainContainer!!.visibility = View.GONE
    }

    override fun showLoadedContent() {
        mainContainer!!.visibility = View.VISIBLE
    }


    override fun getContentView(): Int {
        return R.layout.activity_balance_detailed
    }

    override fun onListHeaderLoaded(imageUrl: String?, balanceText: String?, subText: String?) {
        // The header stays hidden until data arrives; Picasso loads imageUrl into the header image
        // asynchronously.
        header!!.visibility = View.VISIBLE
        val headerImage = header!!.findViewById<View>(R.id.balance_det_act_list_header_image) as ImageView
        val headerText = header!!.findViewById<View>(R.id.balance_det_act_list_header_text) as TextView
        Picasso.get().load(imageUrl).into(headerImage)
        headerText.text = balanceText
        subTextTextView!!.text = subText
    }

    override fun onListFooterLoaded(submitText: String?, id: Int, contentNodeType: Int) {
        // Defaults to true, so the footer is hidden only when the launching intent passes
        // hasFooter as false.
        val hasFooter = intent.getBooleanExtra("hasFooter", true)
        if (hasFooter) {
            footer!!.visibility = View.VISIBLE
            val listFooterText = footer!!.findViewById<View>(R.id.balance_det_act_list_footer_submit) as TextView
            listFooterText.setOnClickListener {
                // A contentNodeType equal to ContentNodeType.OFFER.value opens TemplateActivity;
                // any other value opens FlexibleBucketActivity.
                startActivity(
                        buildSubmitIntent(
                                id,
                                if (contentNodeType == ContentNodeType.OFFER.value) TemplateActivity::class.java else FlexibleBucketActivity::class.java
                        )
                )
            }
            listFooterText.text = submitText
        } else {
            footer!!.visibility = View.GONE
        }
    }

    override fun onListItemsLoaded(list: List<BalanceItemModel>) {
        // Clears old rows first so a repeated load replaces the list instead of appending to it.
        children!!.removeAllViews()
        for (model in list) {
            setInContainer(model, MethodType.GET_ACTIVE_INTERNET_SERVICES, R.color.blue, children)
        }
    }

    @Subscribe
    fun openTurnOff(event: OnBalanceMenuItemClickedEvent) {

    }

    /**
     * Adds one non-flippable row showing its counter side to itemsContainer and returns true in
     * every case that completes; the arrow and a click listener are set only when the details can
     * be shown, otherwise the listener is set to null.
     */
    private fun setInContainer(
            balanceItemModel: BalanceItemModel?,
            methodType: MethodType,
            progressColor: Int,
            itemsContainer: LinearLayout?
    ): Boolean {
        // Writes the color resource id into the model before the row is built from it.
        balanceItemModel!!.progressColor = progressColor
        val listItem = BalanceListItem(this, balanceItemModel, methodType)
        listItem.isFlippable = false
        listItem.showCounterSide()
        val details = balanceItemModel.details
        val canShow = details.canShow()
        listItem.setArrowVisibility(canShow)
        val clickListener: OnBalanceItemClickListener? = if (canShow) {
            OnBalanceItemClickListener(details)
        } else {
            null
        }
        listItem.setOnClickListener(clickListener)
        itemsContainer!!.addView(listItem)
        return true
    }

    /**
     * Passes the title shown on this screen and id as parentId to the target activity.
     */
    private fun buildSubmitIntent(id: Int, cl: Class<*>): Intent {
        val intent = Intent(this@BalanceDetailedActivity, cl)
        intent.putExtra("title", titleTextView.text.toString())
        intent.putExtra("parentId", id)
        return intent
    }

    private inner class OnBalanceItemClickListener internal constructor(var details: BalanceItemModel.DetailsHolder) :
            View.OnClickListener {


        override fun onClick(v: View) {
            val i = Intent(
                    this@BalanceDetailedActivity,
                    TurnOffPeriodicActivity::class.java
            )
            i.putExtra("title", this@BalanceDetailedActivity.titleTextView.text.toString())
            // Posted sticky before the activity starts, so EventBus keeps the details and a sticky
            // subscriber that registers later in the new screen can still receive them.
            EventBus.getDefault().postSticky(OnShowDetailsEvent(details))
            this@BalanceDetailedActivity.startActivity(i)
        }
    }
}
