/*
 * Flattens a map of region names to office lists into one list of row models and shows them in a
 * RecyclerView, one list_item_office row per office. The constructor builds the rows once through
 * fillItems, so later changes to the passed map do not reach the list. Binding hands each row
 * model to OfficesViewHolder. Only the first office of each region carries the region name and the
 * rest carry an empty string, so a row can show a region header only where a new region starts.
 */
package com.telrira.mygeocell.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.model.map.MapTestModel;
import com.telrira.mygeocell.view.viewholder.OfficesViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfficesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<OfficesListModel> items;

    public OfficesListAdapter(Context context, Map<String, List<MapTestModel>> listMap) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        fillItems(listMap);
    }

    private void fillItems(Map<String, List<MapTestModel>> listMap) {
        items = new ArrayList<>();
        // Remembers the region of the last row added. It changes only when an office is added, so
        // a region with an empty list leaves it untouched.
        String prevRegion = null;
        for (Map.Entry<String, List<MapTestModel>> map : listMap.entrySet()) {
            String region = map.getKey();
            List<MapTestModel> offices = map.getValue();
            for (MapTestModel office : offices) {
                // For {"A":[o1,o2],"B":[o3]} the rows get regions "A", "", "B"; row order follows
                // the map's own entry iteration order.
                OfficesListModel officesListModel = new OfficesListModel(region.equals(prevRegion) ? "" : region,
                        office.getAddress(),
                        office.getWorkHours(),
                        office.getPhoneNumbers(),
                        office.getFaxNumbers(),
                        office.getLatitude(),
                        office.getLongitude());
                items.add(officesListModel);
                prevRegion = region;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_office, parent, false);
        return new OfficesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds OfficesViewHolder, so this check holds for every row
        // here.
        if (holder instanceof OfficesViewHolder) {
            ((OfficesViewHolder) holder).setContent(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Flat row data for one office, copied field by field from a MapTestModel; the phone and fax
     * lists are kept as the same list objects that were passed in.
     */
    public static class OfficesListModel implements Serializable {

        private String region;
        private String address;
        private String workHours;
        private List<String> phones;
        private List<String> faxes;
        public double latitude;
        public double longitude;

        public OfficesListModel(String region, String address, String workHours, List<String> phones, List<String> faxes, double latitude, double longitude) {
            this.region = region;
            this.address = address;
            this.workHours = workHours;
            this.phones = phones;
            this.faxes = faxes;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getWorkHours() {
            return workHours;
        }

        public List<String> getPhones() {
            return phones;
        }

        public List<String> getFaxes() {
            return faxes;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
