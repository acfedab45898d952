/*
 * Installment screen: onCreate creates a presenter, which asks its interactor to fetch the data.
 * The presenter then calls onListHeaderLoaded and onListItemsLoaded on this activity, which acts
 * as its GanvadebaView. The header shows a title, two amount texts and a circular progress bar,
 * and the schedule rows go through GanvadebaAdapter. Error text passed to onError is shown as a
 * long toast.
 */
package com.telrira.mygeocell.activities.ganvadeba_act;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.activities.balance_det_activity.CircleProgressBarWithText;

import java.util.ArrayList;
import java.util.List;

public class GanvadebaActivity extends BaseActivity implements GanvadebaView {
    @BindView(R.id.ganvadeba_act_list)
    protected ListView listView;

    /**
     * Created in onCreate with this activity as both the Context and the view; the presenter keeps
     * the view reference so it can deliver results.
     */
    GanvadebaPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ganvadeba_act_title);
        presenter = new GanvadebaPresenter(this,this);
        startGettingInfo();
    }

    private void startGettingInfo() {
        presenter.startGettingInfo();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ganvadeba;
    }

    @Override
    public void onListHeaderLoaded(String title,String subTitleLeft, String subTitleRight, int percent, String percentageText) {
        // Inflated with a null parent, so the root layout parameters are not resolved against the
        // ListView.
        View headerView = getLayoutInflater().inflate(R.layout.ganvadeba_act_list_header,null);
        ((TextView) headerView.findViewById(R.id.ganvadeba_act_list_header_title)).setText(title);
        ((CircleProgressBarWithText) headerView.findViewById(R.id.ganvadeba_act_list_header_progress_base)).setProgress(percent);
        ((CircleProgressBarWithText) headerView.findViewById(R.id.ganvadeba_act_list_header_progress_base)).setTitle(percentageText);
        ((TextView) headerView.findViewById(R.id.ganvadeba_act_list_header_left_value_item_title)).setText(subTitleLeft);
        ((TextView) headerView.findViewById(R.id.ganvadeba_act_list_header_right_value_item_title)).setText(subTitleRight);

        // Each call adds one more header view above the items, and headers added earlier remain.
        listView.addHeaderView(headerView);
    }

    @Override
    public void onListItemsLoaded(ArrayList<GanvadebaModel.GanvadebaModelItem> list) {
        // A new adapter replaces any earlier one, so the list shows only the most recent items.
        listView.setAdapter(getAdapter(list));
    }

    @Override
    public void onError(String error) {

        Toast.makeText(this,error, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private GanvadebaAdapter getAdapter(List<GanvadebaModel.GanvadebaModelItem> items){
        return new GanvadebaAdapter(this,items);

    }
}
