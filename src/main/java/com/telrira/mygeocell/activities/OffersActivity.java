/*
 * Shows a vertical list of offered services in a RecyclerView, built from a fixed in-memory list
 * rather than from server data. onCreate sets up the toolbar and then the list. getOffers supplies
 * one OfferContentType0 header followed by five OfferContentType1 rows, which
 * OfferedServicesAdapter renders.
 */
package com.telrira.mygeocell.activities;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.model.offers.OfferContent;
import com.telrira.mygeocell.model.offers.OfferContentType0;
import com.telrira.mygeocell.model.offers.OfferContentType1;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.view.adapter.OfferedServicesAdapter;

import java.util.ArrayList;
import java.util.List;

public class OffersActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.offers_RecyclerView)
    RecyclerView offersRecyclerView;

    private OfferedServicesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);

        initToolbar("ინტერნეტ პაკეტები", "ბალანსი: 46.65\\u20be");
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_offers;
    }

    private void initViews() {
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The adapter gets the list only here and nothing refreshes it later, so changing the
        // offers means changing getOffers.
        adapter = new OfferedServicesAdapter(this, getOffers());


        offersRecyclerView.setLayoutManager(linearLayoutManager);

        offersRecyclerView.setAdapter(adapter);
    }

    /**
     * The header goes first so it sits at the top of the list. The five type-1 entries are built
     * with no arguments, so no per-row data is passed from here.
     */
    private List<OfferContent> getOffers() {
        List<OfferContent> data = new ArrayList<>();

        OfferContentType0 type0 = new OfferContentType0("აირჩიეთ პაკეტი");
        data.add(type0);

        data.add(new OfferContentType1());
        data.add(new OfferContentType1());
        data.add(new OfferContentType1());
        data.add(new OfferContentType1());
        data.add(new OfferContentType1());

        return data;
    }

    private void initToolbar(String title, String subtitle) {
        // Clearing the title and zeroing the insets leaves the toolbar with no text, its content
        // starting at the edge, and the back arrow as its only navigation.
        toolbar.setTitle("");
        toolbar.setContentInsetsAbsolute(0, 0);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

    }
}
