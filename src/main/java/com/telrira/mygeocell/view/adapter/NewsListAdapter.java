/*
 * Binds a list of content nodes to news rows, one row per node, each drawn by a news view holder
 * given its node.
 */
package com.telrira.mygeocell.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.view.viewholder.NewsViewHolder;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ContentNode> ls;

    public NewsListAdapter(Context context, List<ContentNode> ls) {
        this.context = context;
        this.ls = ls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same news layout, so the view type is ignored.
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_news, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((NewsViewHolder) viewHolder).setContent(ls.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is ever bound against it.
        return ls == null ? 0 : ls.size();
    }
}
