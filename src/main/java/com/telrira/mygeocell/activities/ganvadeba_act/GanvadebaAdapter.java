/*
 * Supplies GanvadebaModelItem rows to a ListView. Each new row view is inflated once and stores an
 * ItemHolder in its tag, so a reused view skips the id lookups. getView binds the item at a
 * position through its holder. The holder sets the amount and date texts, then picks the colours
 * and image visibility from the paid flag.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.telrira.mygeocell.R;

import java.util.List;

public class GanvadebaAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    /**
     * May be null; getCount treats null as zero rows.
     */
    private List<GanvadebaModel.GanvadebaModelItem> items;


    public GanvadebaAdapter(Context context, List<GanvadebaModel.GanvadebaModelItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public GanvadebaModel.GanvadebaModelItem getItem(int position) {
        // The ListView asks only for positions below getCount, so a null list yields no calls
        // here.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;

        // With no view to reuse, a row is inflated with attach set to false so the ListView adds
        // it itself. Its holder is then stored in the tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ganvadeba_list_adapter_item, parent, false);
            holder = new ItemHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            // A reused view carries the ItemHolder that was stored when it was first inflated.
            holder = (ItemHolder) convertView.getTag();
        }
        holder.initMyValues(getItem(position));
        return convertView;

    }

    private class ItemHolder {

        private TextView dateText;
        private TextView titleText;
        private AppCompatImageView image;

        public void initViews(View view) {
            dateText = view.findViewById(R.id.ganvadeba_list_adapter_item_date);
            titleText = view.findViewById(R.id.ganvadeba_list_adapter_item_title);
            image = view.findViewById(R.id.ganvadeba_list_adapter_item_image);
        }

        /**
         * Paid items use full colours and show the image. Unpaid items use the faded colours and
         * hide the image.
         */
        public void initMyValues(final GanvadebaModel.GanvadebaModelItem item) {
            titleText.setText(item.getPayAmount());
            dateText.setText(item.getDate());
            // Both branches set the image visibility and both text colours, because a reused row
            // may still show the other state.
            if (item.isPayed()) {
                image.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.blue));
                dateText.setTextColor(ContextCompat.getColor(context, R.color._868686));
            } else {
                image.setVisibility(View.GONE);
                dateText.setTextColor(ContextCompat.getColor(context, R.color._868686_50));
                titleText.setTextColor(ContextCompat.getColor(context, R.color.blue_50));
            }
        }
    }

}
