package com.telrira.mygeocell.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.TurnOffPeriodicFragment;
import com.telrira.mygeocell.utils.AppUtils;

/**
 * Hosts TurnOffPeriodicFragment in the template layout under the "title" extra; the fragment
 * takes the details from the sticky OnShowDetailsEvent posted by the caller.
 */
public class TurnOffPeriodicActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        String title = getIntent().getStringExtra("title");
        String subTitle = myGeocellApp.getBalanceText();
        subTitle = subTitle == null ? "N/A" : subTitle;
        initTwoTitledToolbar(toolbar, title, subTitle, titleTextView, subTitleTextView);
        replaceFragment(R.id.main_fragment_container, TurnOffPeriodicFragment.createInstance());
    }
}
