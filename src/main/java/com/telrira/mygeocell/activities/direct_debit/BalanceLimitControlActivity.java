/*
 * Opens the balance-limit-control screen for one direct-debit item. The item travels as a
 * Serializable extra under "model", is restored in onCreate, and is handed to the fragment that
 * fills main_fragment_container. The toolbar shows a fixed title with the cached balance, or "N/A"
 * when none is cached, as its subtitle.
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
import com.telrira.mygeocell.fragment.direct_debit.BalanceLimitControlFragment;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModel;
import com.telrira.mygeocell.utils.AppUtils;

public class BalanceLimitControlActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    /**
     * Read only from the launching intent; it is null if the intent was built without the extra.
     */
    private DirectDebitItemModel model;

    public static Intent createIntent(Context context, DirectDebitItemModel model) {
        Intent intent = new Intent(context, BalanceLimitControlActivity.class);
        intent.putExtra("model", model);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        // The cast assumes the extra is a DirectDebitItemModel. A different Serializable under
        // this key would throw ClassCastException.
        model = (DirectDebitItemModel) getIntent().getSerializableExtra("model");
        // The title here is always the same string and does not depend on the model.
        String title = getString(R.string.balance_limit_control);
        String balance = myGeocellApp.getBalanceText();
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
     * This is the only place the model reaches the fragment, so the fragment never reads the
     * intent itself.
     */
    void initTemplateFragment() {
        BalanceLimitControlFragment fragment = BalanceLimitControlFragment.createInstance(model);
        replaceFragment(R.id.main_fragment_container, fragment);
    }
}
