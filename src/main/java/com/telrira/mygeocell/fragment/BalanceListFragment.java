/*
 * Shows a vertical list of balance entries passed in at creation. createInstance serializes the
 * list into the fragment arguments, and onCreateView reads it back and adds one
 * BalanceItemInsideLayout per item to the bound LinearLayout. Any exception while binding or
 * building is reported as an OnServerErrorEvent on the default EventBus instead of crashing.
 */
package com.telrira.mygeocell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.model.BalanceItem;
import com.telrira.mygeocell.view.BalanceItemInsideLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BalanceListFragment extends BaseFragment {

    private static final String BALANCE_ITEMS = "balanceItems";

    @BindView(R.id.linear)
    LinearLayout linearLayout;

    @Override
    public void setFragmentTag() {
        // Uses the runtime class name, so a subclass would get its own tag.
        fragmentTag = getClass().getName();
    }

    public static BalanceListFragment createInstance(ArrayList<BalanceItem> balanceItems) {
        BalanceListFragment fragment = new BalanceListFragment();
        Bundle args = new Bundle();
        // Kept in arguments rather than a field so the list is still available when the system
        // recreates the fragment.
        args.putSerializable(BALANCE_ITEMS, balanceItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_balance_list, container, false);
        try {
            ButterKnife.bind(this, view);
            // Unchecked cast; if the fragment was not made through createInstance, getArguments()
            // can be null and the resulting exception goes to the catch below.
            ArrayList<BalanceItem> resultsList = (ArrayList<BalanceItem>) getArguments().getSerializable(BALANCE_ITEMS);
            // A null list leaves the layout empty; otherwise views are appended in list order,
            // e.g. three items give three rows.
            if (resultsList != null)
                for (BalanceItem balanceItem : resultsList) {
                    BalanceItemInsideLayout view1 = new BalanceItemInsideLayout(getContext());
                    view1.setBalanceItem(balanceItem);
                    linearLayout.addView(view1);
                }
        } catch (Exception e) {
            e.printStackTrace();
            // Posts a generic error message, but the view is still returned, so rows added before
            // the failure stay visible.
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return view;
    }
}
