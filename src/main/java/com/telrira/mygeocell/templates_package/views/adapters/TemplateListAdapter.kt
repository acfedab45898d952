/*
 * Shows a list of content nodes in a RecyclerView and picks a layout and view holder for each node
 * by its renderer type. getItemViewType returns each node's rendererType. RecyclerView passes that
 * value to onCreateViewHolder to build the matching holder. onBindViewHolder then gives the node
 * at that position to the holder when the holder is a TemplateViewHolder. One nullable list field
 * holds the nodes, and setContentNodes replaces it whole and redraws every row. Unknown renderer
 * types post a server-error event and fall back to an empty row.
 */
package com.telrira.mygeocell.templates_package.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.telrira.mygeocell.R
import com.telrira.mygeocell.events.OnServerErrorEvent
import com.telrira.mygeocell.networks.model.ContentNode
import com.telrira.mygeocell.networks.model.RendererType
import com.telrira.mygeocell.templates_package.views.viewholders.ActionButtonViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.BucketMetiViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.CategoryCMS2ViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.DirectDebitCardViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.DirectDebitServiceViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.EmptyViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.ExpandableButtonViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.ExpandableToggleViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.FormattedTwoLinerWithLinkViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.LeftAlignedTwoLinerTextBlockViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.OfferCategoryWithIconCMSViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.SectionWithTextViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.SpecialOfferViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.TariffViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.TwoLinerButton1ViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.UnlimitedPackageViewHolder
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder

import org.greenrobot.eventbus.EventBus

/**
 * A null list gives an adapter with no rows, and showSection is passed only to section rows.
 */
class TemplateListAdapter(private val context: Context, private var contentNodes: List<out ContentNode>?, private val showSection:Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Swaps in the new list and calls notifyDataSetChanged, which redraws all rows because no
     * per-item changes are reported; passing null clears the list.
     */
    fun setContentNodes(contentNodes: List<out ContentNode>?){
        this.contentNodes = contentNodes
        notifyDataSetChanged()
    }

    /**
     * The parent supplies layout params, but the view is not attached by default because
     * RecyclerView attaches rows itself.
     */
    private fun inflate(group: ViewGroup, @LayoutRes layoutId: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(context).inflate(layoutId, group, attachToRoot)

    /**
     * Turns the view type from getItemViewType into a holder with its own layout. The else branch
     * runs each time a holder is created for an unrecognised type, so the error event can be
     * posted more than once for one list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                RendererType.EXPANDABLE_BUTTON_CMS.value ->  ExpandableButtonViewHolder(inflate(parent, R.layout.template_expandable_button))
                RendererType.EXPANDABLE_TOGGLE_CMS.value ->  ExpandableToggleViewHolder(inflate(parent, R.layout.template_expandable_toggle))
                RendererType.BUCKET_METI_ITEM_CMS.value ->  BucketMetiViewHolder(inflate(parent, R.layout.template_bucket_meti_item))
                RendererType.CATEGORY_WITH_ICON_CMS.value -> CategoryCMS2ViewHolder(inflate(parent, R.layout.template_category_cms_2))
                RendererType.FORMATTED_TWO_LINER_WITH_LINK_CMS.value -> FormattedTwoLinerWithLinkViewHolder(inflate(parent, R.layout.template_formatted_two_liner_with_link))
                RendererType.SECTION_CMS.value -> SectionWithTextViewHolder(inflate(parent, R.layout.template_section_with_text),showSection)
                RendererType.LEFT_ALIGNED_TWO_LINER_TEXT_BLOCK_CMS.value -> LeftAlignedTwoLinerTextBlockViewHolder(inflate(parent, R.layout.template_left_aligned_two_liner_text_block))
                RendererType.TWO_LINER_BUTTON_CMS.value -> TwoLinerButton1ViewHolder(inflate(parent, R.layout.template_two_liner_button_1))
                RendererType.OFFER_CATEGORY_WITH_ICON_CMS.value -> OfferCategoryWithIconCMSViewHolder(inflate(parent, R.layout.template_offer_category_with_icon_cms))
                // Only the simple tariff type uses the tariff holder, and it is passed false; the
                // expandable tariff type goes to the unlimited package holder below.
                RendererType.TARIFF_SUB_RENDERER_SIMPLE.value -> TariffViewHolder(inflate(parent, R.layout.template_tariff),false)
                RendererType.ACTIVE_DIRECT_DEBIT_SERVICE.value -> DirectDebitServiceViewHolder(inflate(parent, R.layout.template_direct_debit_service))
                RendererType.DIRECT_DEBIT_CARD.value -> DirectDebitCardViewHolder(inflate(parent, R.layout.template_direct_debit_card))
                RendererType.SPECIAL_OFFER_ITEM.value -> SpecialOfferViewHolder(inflate(parent, R.layout.template_special_offer))
                // These five renderer types share one layout and holder.
                RendererType.UNLIMITED_PACKAGE.value,
                RendererType.INTERNATIONAL_CALL_FIXED.value,
                RendererType.INTERNATIONAL_CALL_INTERACTIVE.value,
                RendererType.PARTNER_PACKAGE.value,
                RendererType.TARIFF_SUB_RENDERER_EXPANDABLE.value -> UnlimitedPackageViewHolder(inflate(parent, R.layout.template_unlimited_package))
                RendererType.ACTION_BUTTON.value -> ActionButtonViewHolder(inflate(parent, R.layout.template_action_button))
                else ->{
                    // Unknown renderer type: report an error and show an empty row
                    EventBus.getDefault().post(OnServerErrorEvent(context.getString(R.string.error_occurred)))
                    EmptyViewHolder(inflate(parent, R.layout.template_empty))
                }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView binds a position only while getItemCount is above zero, and that requires
        // the list to be non-null.
        val node = contentNodes!![position]
        // A holder that is not a TemplateViewHolder is left as inflated, with no node content set.
        if(holder is TemplateViewHolder){
            holder.setContent(node)
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = contentNodes?.size ?: 0

    /**
     * The node's raw rendererType number is the view type. It must equal one of the RendererType
     * values listed in onCreateViewHolder to get a real holder; any other number gives an empty
     * row.
     */
    override fun getItemViewType(position: Int): Int = contentNodes!![position].rendererType
}
