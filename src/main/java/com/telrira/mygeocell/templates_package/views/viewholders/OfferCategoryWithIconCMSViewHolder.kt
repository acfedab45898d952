/*
 * Shows an offer category row with an optional icon and a title, and opens a matching screen when
 * the row is tapped. setContent first turns the node into an OfferCategoryWithIconModel through
 * convert, fills the views from it, and then installs a click listener. The listener either starts
 * HLRServicesActivity directly or asks getActivityByType for a screen class. getActivityByType may
 * start a screen itself and return null, and in that case the listener launches nothing more. Each
 * tap also sends an OFFERS click hit to analytics, with the title as its label.
 */
package com.telrira.mygeocell.templates_package.views.viewholders

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.direct_debit.BalanceLimitControlActivity
import com.telrira.mygeocell.activities.direct_debit.BucketMetiDebitActivity
import com.telrira.mygeocell.activities.direct_debit.FixedAmountActivity
import com.telrira.mygeocell.activities.direct_debit.GetDirectDebitServicesActivity
import com.telrira.mygeocell.analytics.AnalyticsHelper
import com.telrira.mygeocell.analytics.IHitEvent
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType
import com.telrira.mygeocell.networks.model.ContentNodeType
import com.telrira.mygeocell.networks.model.login_registration.MethodType
import com.telrira.mygeocell.new_popups.activities.PopupActivity
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper
import com.telrira.mygeocell.new_popups.models.StartPageType
import com.telrira.mygeocell.templates_package.activities.FlexibleBucketActivity
import com.telrira.mygeocell.templates_package.activities.HLRServicesActivity
import com.telrira.mygeocell.templates_package.activities.RoamingActivity
import com.telrira.mygeocell.templates_package.activities.TemplateActivity
import com.telrira.mygeocell.templates_package.models.OfferCategoryWithIconModel
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.Settings
import com.jalsano.myextensions.makeGone
import com.jalsano.myextensions.makeVisible
import com.squareup.picasso.Picasso

class OfferCategoryWithIconCMSViewHolder(itemView: View) : TemplateViewHolder(itemView) {

    private val titleTextView: TextView = findViewById(R.id.titleTextView)
    private val imageView: ImageView = findViewById(R.id.imageView)
    private val arrowImageView: ImageView = findViewById(R.id.arrowImageView)
    private val iconLayout: View = findViewById(R.id.iconLayout)

    override fun setContent(contentNode: ContentNode) {
        val offerCategoryWithIconModel = convert(contentNode, context)
        // When the model has no icon, the whole icon area is hidden. A later bind that has an icon
        // shows the area again, which matters because holders are reused.
        if (offerCategoryWithIconModel.getIcon() == null) {
            iconLayout.makeGone()
        } else {
            iconLayout.makeVisible()
            // The default_profile mipmap shows until Picasso finishes loading the icon.
            Picasso.get().load(offerCategoryWithIconModel.getIcon()).placeholder(R.mipmap.default_profile).into(imageView)
        }

        titleTextView.text = offerCategoryWithIconModel.getTitle1()

        // The listener is set again on each bind and replaces the previous one, so a reused holder
        // acts on the node it was last bound to.
        itemView.setOnClickListener {
            if (contentNode.contentNodeType == ContentNodeType.HLR_SERVICES.value) {
                // HLR service nodes are handled here before getActivityByType is called, passing
                // the title and the GET_HLR_SERVICE_OFFERS method instead of the parentId extra.
                context.startActivity(HLRServicesActivity.createIntent(context, offerCategoryWithIconModel.getTitle1(), MethodType.GET_HLR_SERVICE_OFFERS))
            } else {
                val clazz = getActivityByType(contentNode)
                clazz?.let {
                    val intent = Intent(context, it)
                    // The chosen screen receives the node id as parentId, along with the title.
                    // Node types without a case of their own end up in TemplateActivity.
                    intent.putExtra("parentId", contentNode.getNodeId())
                    intent.putExtra("title", offerCategoryWithIconModel.getTitle1())
                    context.startActivity(intent)
                }
            }

            // This is sent on every tap, whichever branch handled the navigation.
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.EventCategory.OFFERS, IHitEvent.EventAction.CLICK, offerCategoryWithIconModel.getTitle1()))
        }
    }

    /**
     * Returns a screen class for the caller to launch with extras. For the balance refill and
     * direct debit types it returns null, because those start their own screen with a ready-made
     * intent right here. A null result therefore means navigation has already happened, not that
     * the type is unsupported.
     */
    private fun getActivityByType(contentNode: ContentNode): Class<*>? {
        return when (contentNode.contentNodeType) {
            ContentNodeType.ROAMING.value -> {
                RoamingActivity::class.java
            }
            ContentNodeType.HLR_SERVICES.value -> {
                HLRServicesActivity::class.java
            }
            ContentNodeType.BALANCE_REFILL.value -> {
                // The refill popup opens on its REFILL_BALANCE page with isRefillForOther set on
                // the wrapper.
                val serviceCodeTypeWrapper = ServiceCodeTypeWrapper()
                serviceCodeTypeWrapper.isRefillForOther = true
                context.startActivity(PopupActivity.createIntent(context, StartPageType.REFILL_BALANCE, serviceCodeTypeWrapper))
                null
            }
            ContentNodeType.AUTO_REFILL.value -> {
                context.startActivity(GetDirectDebitServicesActivity.createIntent(context))
                null
            }
            ContentNodeType.CREATE_DIRECT_DEBIT_BALANCE_LIMIT_CONTROL.value -> {
                context.startActivity(BalanceLimitControlActivity.createIntent(context, null))
                null
            }
            ContentNodeType.CREATE_DIRECT_DEBIT_FIXED_PERIODIC_REFILL.value -> {
                context.startActivity(FixedAmountActivity.createIntent(context, null))
                null
            }
            ContentNodeType.CREATE_DIRECT_DEBIT_METI.value -> {
                context.startActivity(BucketMetiDebitActivity.createIntent(context, null))
                null
            }
            ContentNodeType.FLEXIBLE_PACKAGE.value -> {
                FlexibleBucketActivity::class.java
            }
            else -> TemplateActivity::class.java
        }
    }

    /**
     * Reads the TITLE1 text for the current language. When an ICON field exists, it picks one
     * image from that field's localized multi-resolution set through AppUtils, using the language
     * and this context. A missing ICON field leaves the icon null.
     */
    private fun convert(contentNode: ContentNode, context: Context): OfferCategoryWithIconModel {
        val language = Settings.getInstance().language.intValue
        val fields = contentNode.getFields()

        val title = getTitle(language, fields, ContentNodeFieldKeyType.TITLE1)
        val icon = fields.where(ContentNodeFieldKeyType.ICON)?.let {
            AppUtils.getLocalizedMultiResImageByDimension(context, language, it.dataParsed.valueAsLocalizedMultiResImages)
        }
        return OfferCategoryWithIconModel(title, icon)
    }
}
