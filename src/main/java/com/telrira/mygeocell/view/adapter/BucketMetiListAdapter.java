/*
 * Shows a list of content nodes as a recycler list whose row kind comes from each node's renderer
 * type, with an optional button row after the last node. getItemViewType maps each position to one
 * of four kinds, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * then picks the binding by the holder's class.
 */
package com.telrira.mygeocell.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.templates_package.views.viewholders.BucketMetiViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.FlippableViewHolder;
import com.telrira.mygeocell.templates_package.views.viewholders.SectionWithTextViewHolder;
import com.telrira.mygeocell.view.viewholder.ButtonViewHolder;

import java.util.List;

public class BucketMetiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes local to this adapter; getItemViewType returns them and onCreateViewHolder
     * compares against them, so they only need to be distinct.
     */
    private static final int HEADER = 0, MAIN = 1, FLIPABLE = 2, FOOTER = 3;

    private Context context;
    private List<ContentNode> ls;
    private boolean showMoreButton;
    /**
     * Passed through to each main bucket row when it is bound.
     */
    private NodeActionType nodeActionType;

    public BucketMetiListAdapter(Context context, List<ContentNode> ls, boolean showMoreButton, NodeActionType nodeActionType) {
        this.context = context;
        this.ls = ls;
        this.showMoreButton = showMoreButton;
        this.nodeActionType = nodeActionType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == HEADER) {
            View root = layoutInflater.inflate(R.layout.template_section_with_text, viewGroup, false);
            return new SectionWithTextViewHolder(root, true);
        }
        if (viewType == FOOTER) {
            View root = layoutInflater.inflate(R.layout.list_item_button, viewGroup, false);
            return new ButtonViewHolder(root);
        }
        if (viewType == FLIPABLE) {
            View root = layoutInflater.inflate(R.layout.list_item_balance_item, viewGroup, false);
            return new FlippableViewHolder(root);
        }
        // MAIN falls through to here and gets the bucket item layout.
        View root = layoutInflater.inflate(R.layout.template_bucket_meti_item, viewGroup, false);
        return new BucketMetiViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes by holder class rather than view type. The button row gets a fixed label
        // and no node, since its position is one past the end of the list.
        if (holder instanceof SectionWithTextViewHolder) {
            ((SectionWithTextViewHolder) holder).setContent(ls.get(position));
        } else if (holder instanceof ButtonViewHolder) {
            ((ButtonViewHolder) holder).setContent(context.getString(R.string.buy_other_buckets));
        } else if (holder instanceof BucketMetiViewHolder) {
            ((BucketMetiViewHolder) holder).setContent(ls.get(position), nodeActionType);
        } else if (holder instanceof FlippableViewHolder) {
            ((FlippableViewHolder) holder).setContent(ls.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row when showMoreButton is set; e.g. 3 nodes with the button give 4 rows, the
        // last at position 3.
        return ls.size() + (showMoreButton ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is only reached when the extra button row is counted.
        if (position == ls.size()) {
            return FOOTER;
        }
        int type = ls.get(position).getRendererType();
        if (type == RendererType.BUCKET_METI_ITEM_CMS.getValue()) {
            return MAIN;
        } else if (type == RendererType.FLIPPABLE_PROGRESS_ITEM.getValue()) {
            return FLIPABLE;
        } else {
            return HEADER;
        }
    }
}
