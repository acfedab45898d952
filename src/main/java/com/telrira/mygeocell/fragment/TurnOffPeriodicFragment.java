/*
 * Shows a detail list taken from a sticky OnShowDetailsEvent. onCreateView inflates the layout and
 * binds the views, onViewCreated sets the section title and consumes the event, and initRecycler
 * hands the event's ContentNode items to a TemplateListAdapter inside a vertical RecyclerView. The
 * event is removed as it is read, so it must be posted before the view is created, and a later
 * view creation finds nothing and leaves the list without an adapter.
 */
package com.telrira.mygeocell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnShowDetailsEvent;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.templates_package.views.adapters.TemplateListAdapter;
import com.telrira.mygeocell.view.balance.BalanceItemModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TurnOffPeriodicFragment extends BaseFragment {
    @BindView(R.id.mainLinear)
    LinearLayout mainLinear;
    @BindView(R.id.sectionWithText)
    View sectionWithText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TemplateListAdapter adapter;

    public static TurnOffPeriodicFragment createInstance() {
        return new TurnOffPeriodicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LayoutInflater localInflater = LayoutInflater.from(getContext());
        View view = localInflater.inflate(R.layout.fragment_turn_off_periodic, container, false);
        // This fills the @BindView fields, which onViewCreated and initRecycler use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) sectionWithText.findViewById(R.id.textView)).setText(R.string.detailed_info);
        BalanceItemModel.DetailsHolder details = getDetails();
        // With no pending event, initRecycler is skipped and recyclerView keeps no adapter or
        // layout manager.
        if (details != null) {
            initRecycler(details.getItems());
        }
    }

    private BalanceItemModel.DetailsHolder getDetails() {
        // removeStickyEvent returns the stored event and clears it, or returns null when none is
        // stored.
        OnShowDetailsEvent event = EventBus.getDefault().removeStickyEvent(OnShowDetailsEvent.class);
        if (event != null) {
            return event.getDetails();
        }
        return null;
    }

    private void initRecycler(List<ContentNode> data) {
        adapter = new TemplateListAdapter(getContext(), data, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A pool limit of 0 for the two expandable view types means their holders are never kept
        // for reuse, so each such row gets a fresh holder.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(RendererType.EXPANDABLE_BUTTON_CMS.getValue(), 0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(RendererType.EXPANDABLE_TOGGLE_CMS.getValue(), 0);
    }

    @Override
    public void setFragmentTag() {

    }
}
