/*
 * Maps each ContentNode of a roaming screen to a RecyclerView row, using the node's renderer type
 * value directly as the view type. getItemViewType reads the type from the node at a position,
 * onCreateViewHolder picks a holder and layout for that type, and onBindViewHolder hands the same
 * node to the holder. The node list is held by reference, so the row count follows its current
 * size, and callers must notify the adapter after they change it.
 */
package com.telrira.mygeocell.templates_package.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.templates_package.views.viewholders.EmptyViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.ExpandableToggleViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.FlippableViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.NewChooseCountryViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.SectionWithTextViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.TwoLinerButton1ViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.base.TemplateViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewRoamingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ContentNode> contentNodes;

    public void setLoading(boolean loading) {
    }

    public NewRoamingListAdapter(Context context,
                                 List<ContentNode> contentNodes) {
        this.context = context;
        this.contentNodes = contentNodes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch compares against a RendererType value: the toggle, the balance card with
        // flipping turned off, the CMS section, the CMS two-line button and the country chooser
        // each get their own layout.
        if (viewType == RendererType.ROAMING_TOGGLER.getValue())
            return new ExpandableToggleViewHolder(LayoutInflater.from(context).inflate(R.layout.template_expandable_toggle, parent, false));
        if (viewType == RendererType.FLIPPABLE_PROGRESS_ITEM.getValue())
            return new FlippableViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_balance_item, parent, false)).withDisableFlipping();
        if (viewType == RendererType.SECTION_CMS.getValue())
            return new SectionWithTextViewHolder(LayoutInflater.from(context).inflate(R.layout.template_section_with_text, parent, false), true);
        if (viewType == RendererType.TWO_LINER_BUTTON_CMS.getValue())
            return new TwoLinerButton1ViewHolder(LayoutInflater.from(context).inflate(R.layout.template_two_liner_button_1, parent, false));
        if (viewType == RendererType.CHOOSE_COUNTRY.getValue())
            return new NewChooseCountryViewHolder(LayoutInflater.from(context).inflate(R.layout.template_new_choose_country, parent, false));
        // Any other renderer type reports a server error on the event bus but still returns an
        // empty row, so every node keeps a holder instead of the list failing.
        EventBus.getDefault().post(new OnServerErrorEvent(context.getString(R.string.error_occurred)));
        return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.template_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not TemplateViewHolder subclasses are left unbound; the others receive
        // the node at the same position that chose their type.
        if (holder instanceof TemplateViewHolder) ((TemplateViewHolder) holder).setContent(contentNodes.get(position));
    }

    @Override
    public int getItemCount() {
        return contentNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return contentNodes.get(position).getRendererType();
    }
}
