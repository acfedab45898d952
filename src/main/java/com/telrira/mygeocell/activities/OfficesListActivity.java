package com.telrira.mygeocell.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnLoadOfficesStickyEvent;
import com.telrira.mygeocell.events.OnNavigateOfficeOnMapEvent;
import com.telrira.mygeocell.view.adapter.OfficesListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the offices of the sticky OnLoadOfficesStickyEvent by region; a tapped office is returned
 * to the map as the "location" result.
 */
public class OfficesListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_offices_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle(R.string.regions_and_offices);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        OnLoadOfficesStickyEvent event = EventBus.getDefault().getStickyEvent(OnLoadOfficesStickyEvent.class);
        if (event != null) {
            recyclerView.setAdapter(new OfficesListAdapter(this, event.getData().getRegionsAndOffices()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Subscribe
    public void onOfficeClicked(OnNavigateOfficeOnMapEvent event) {
        Intent data = new Intent();
        data.putExtra("location", event.getLocation());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
