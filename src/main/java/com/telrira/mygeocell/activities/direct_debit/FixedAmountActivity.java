/*
 * Shows the fixed-amount screen for a direct-debit item. createIntent stores the item under
 * "model", onCreate reads it back, and the item is handed to the fragment that fills
 * main_fragment_container. The toolbar pairs a constant title with the cached balance, falling
 * back to "N/A" when no balance is cached.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.fragment.direct_debit.FixedAmountFragment;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModel;
import com.telrira.mygeocell.utils.AppUtils;

public class FixedAmountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    /**
     * Set only in onCreate from the intent; stays null if the extra was missing.
     */
    private DirectDebitItemModel model;

    public static Intent createIntent(Context context, DirectDebitItemModel model) {
        Intent intent = new Intent(context, FixedAmountActivity.class);
        intent.putExtra("model", model);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        // getSerializableExtra returns null for an absent key, and the cast lets that null
        // through.
        model = (DirectDebitItemModel) getIntent().getSerializableExtra("model");
        String title = getString(R.string.fixed_amount);
        String balance = myGeocellApp.getBalanceText();
        // Without a cached balance, the subtitle shows "N/A" instead of blank or null text.
        if (balance == null) {
            balance = "N/A";
        }
        initTwoTitledToolbar(toolbar, title, balance, titleTextView, subTitleTextView);
        initTemplateFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    /**
     * The fragment receives the model as read, so a null here reaches the fragment as null.
     */
    void initTemplateFragment() {
        FixedAmountFragment fragment = FixedAmountFragment.createInstance(model);
        replaceFragment(R.id.main_fragment_container, fragment);
    }
}
