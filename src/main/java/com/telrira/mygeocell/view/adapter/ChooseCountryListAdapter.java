/*
 * Lists country names for picking, sorted alphabetically, and narrows them by a search query. fill
 * builds a name-to-country map and a sorted name list once. The Filter computes the matching
 * subset on each query and swaps it into displayedValues, which binding and the row count read.
 * The map then turns each shown name back into its country, and the latest search string is passed
 * to every row.
 */
package com.telrira.mygeocell.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.model.Language;
import com.telrira.mygeocell.networks.model.RoamingCountries;
import com.telrira.mygeocell.utils.AlphabetConverter;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.viewholder.ChooseCountryViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCountryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Keyed by the name in the selected language; a name seen twice keeps the later country.
     */
    private Map<String, RoamingCountries.Country> countryMap;
    /**
     * originalValues holds every kept name in sorted order; displayedValues is either that same
     * list or the latest filter result.
     */
    private ArrayList<String> originalValues, displayedValues;
    private AlphabetConverter alphabetConverter;
    private String searchString;
    private boolean excludeNonPartnerCountries;

    public ChooseCountryListAdapter(Context context, List<RoamingCountries.Country> countryList, boolean excludeNonPartnerCountries) {
        this.context = context;
        this.excludeNonPartnerCountries = excludeNonPartnerCountries;
        fill(countryList);
    }

    private void fill(List<RoamingCountries.Country> countryList) {
        // The converter for search input is chosen once from the app language: Georgian gets
        // TO_GEORGIAN and any other language gets NONE.
        int selectedLang = Settings.getInstance().getLanguage().getIntValue();
        alphabetConverter = selectedLang == Language.KA.getIntValue() ? AlphabetConverter.TO_GEORGIAN : AlphabetConverter.NONE;
        countryMap = new HashMap<>();
        originalValues = new ArrayList<>();
        for (RoamingCountries.Country country : countryList) {
            // With the flag set, countries that are not partners are left out of both the map and
            // the list.
            if (excludeNonPartnerCountries && !country.isPartner()) {
                continue;
            }
            String name = country.getName(selectedLang);
            countryMap.put(name, country);
            originalValues.add(name);
        }
        Collections.sort(originalValues);
        // Shares the same list object, so an empty query shows every name without copying.
        displayedValues = originalValues;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ChooseCountryViewHolder(inflater.inflate(R.layout.list_item_choose_country, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChooseCountryViewHolder countryHolder = (ChooseCountryViewHolder) holder;
        // The current search string is handed to each row along with its name.
        countryHolder.setContent(displayedValues.get(position), searchString);
        countryHolder.setModel(countryMap.get(displayedValues.get(position)));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread with the result of performFiltering, and the
                // whole list is redrawn.
                displayedValues = (ArrayList<String>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<String> FilteredArrList = new ArrayList<>();

                if (originalValues == null) {
                    originalValues = new ArrayList<>(displayedValues);
                }

                // An empty or null query restores the full list and clears the search string.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalValues.size();
                    results.values = originalValues;
                    searchString = "";
                } else {
                    // The query is first converted by the language's converter and lowercased,
                    // then matched as a substring of each lowercased name. E.g. a converted query
                    // of "ain" keeps "Spain" and "Ukraine".
                    constraint = alphabetConverter.convert(constraint.toString()).toString().toLowerCase();
                    for (int i = 0; i < originalValues.size(); i++) {
                        String data = originalValues.get(i).toLowerCase();
                        if (data.contains(constraint.toString())) {
                            FilteredArrList.add(originalValues.get(i));
                        }
                    }
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                    searchString = constraint.toString();
                }
                return results;
            }
        };
    }

    @Override
    public int getItemCount() {
        return displayedValues.size();
    }
}
