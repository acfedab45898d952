/*
 * Adapter that renders one header followed by one row per payment child. Position 0 has type
 * HEADER and binds the whole model to an InstallmentHeaderViewHolder. Each later position has type
 * ITEM and binds children[position - 1] to an InstallmentItemViewHolder. Because the count is
 * always the number of children plus one, an empty children list still shows the header.
 */
package com.telrira.mygeocell.activities.installment.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.installment.model.InstallmentChildModel;
import com.telrira.mygeocell.activities.installment.model.InstallmentModel;

public class InstallmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private Context context;
    private InstallmentModel model;

    public InstallmentRecyclerAdapter(Context context, InstallmentModel model) {
        this.context = context;
        this.model = model;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only HEADER selects the header layout, and any other type gets a payment row.
        if (viewType == HEADER){
            return new InstallmentHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.ganvadeba_act_list_header, parent, false));
        }else {
            return new InstallmentItemViewHolder(LayoutInflater.from(context).inflate(R.layout.ganvadeba_list_adapter_item, parent, false));
        }

    }

    /**
     * Binding dispatches on the holder's class rather than on the view type, so it relies on
     * onCreateViewHolder pairing each type with the matching holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // position 0 is the header, so children start at position 1
        if (holder instanceof InstallmentHeaderViewHolder){
            ((InstallmentHeaderViewHolder) holder).setContent(model);
        }else if (holder instanceof InstallmentItemViewHolder){
            ((InstallmentItemViewHolder) holder).setContent((InstallmentChildModel) model.getChildren().get(position-1));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 children give 4 rows: position 0 is the header and positions 1 to 3 map
        // to child indices 0 to 2.
        return model.getChildren().size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, and every other position is a payment row.
        if (position == 0){
            return HEADER;
        }else {
            return ITEM;
        }
    }

}
