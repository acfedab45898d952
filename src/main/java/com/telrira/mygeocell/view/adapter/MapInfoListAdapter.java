/*
 * Shows a map point as an address row followed by phone rows that appear only while expanded. Two
 * models back it: the full one, and a copy holding the same address but no phone numbers.
 * currModel points at one of them, and the row count and binding read only currModel. expand and
 * hide switch currModel and report the insertion or removal of the phone rows.
 */
package com.telrira.mygeocell.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.model.map.MapTestModel;
import com.telrira.mygeocell.view.viewholder.MapAddressViewHolder;
import com.telrira.mygeocell.view.viewholder.MapPhoneViewHolder;

import java.util.ArrayList;

public class MapInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int ADDRESS = 0;
    private static int PHONE = 1;

    private Context context;
    /**
     * emptyModel's phone list stays empty, so while collapsed the list always has exactly one row.
     */
    private MapTestModel model, emptyModel, currModel;
    private boolean expanded = false;

    public MapInfoListAdapter(Context context, MapTestModel mapTestModel) {
        this.context = context;
        this.model = mapTestModel;

        emptyModel = new MapTestModel(model.getAddress(), new ArrayList<String>());
        currModel = emptyModel;
    }

    public void expand() {
        // The switch and the insert notice must run on the main thread, so off it they are posted
        // to the main looper. The expanded flag is set at once either way.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            currModel = model;
            // Phone rows sit at positions 1 to n; e.g. three numbers insert positions 1, 2 and 3.
            notifyItemRangeInserted(1, model.getPhoneNumbers().size());
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    currModel = model;
                    notifyItemRangeInserted(1, model.getPhoneNumbers().size());
                }
            });
        }
        expanded = true;
    }

    public void hide() {
        int size = model.getPhoneNumbers().size();
        currModel = emptyModel;
        notifyItemRangeRemoved(1, size);
        expanded = false;
    }

    public void setModel(MapTestModel model) {
        this.model = model;
        if (expanded) {
            currModel = model;
        } else {
            // While collapsed, only the address and work hours are copied into the empty model, so
            // the phone rows stay hidden until expand.
            emptyModel.setAddress(model.getAddress());
            emptyModel.setWorkHours(model.getWorkHours());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ADDRESS) {
            return new MapAddressViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_map_address, viewGroup, false));
        } else {
            return new MapPhoneViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_map_phone, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        // Row 0 is the address; row i shows phone number i-1.
        if (index == 0) {
            ((MapAddressViewHolder) viewHolder).setContent(currModel);
        } else {
            ((MapPhoneViewHolder) viewHolder).setContent((String) currModel.getPhoneNumbers().get(index - 1));
        }
    }

    @Override
    public int getItemCount() {
        return currModel.getPhoneNumbers().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ADDRESS : PHONE;
    }
}
