/*
 * Shows the detailed balance as a list. The BalanceItem list travels in the intent to
 * BalanceListFragment, which sits in the shared container under a titled toolbar with a back
 * arrow.
 */
package com.telrira.mygeocell.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.BalanceListFragment;
import com.telrira.mygeocell.networks.model.BalanceItem;
import com.telrira.mygeocell.utils.AppUtils;

import java.util.ArrayList;

public class BalanceListActivity extends BaseActivity {
    /**
     * The same key is used by createIntent to write the extra and by onCreate to read it.
     */
    private static final String BALANCE_ITEMS = "balanceItems";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getContentView() {
        // Reuses the my-information layout, which supplies the toolbar, the back arrow and
        // main_fragment_container.
        return R.layout.activity_my_information;
    }

    public static Intent createIntent(Context context, ArrayList<BalanceItem> balanceItems) {
        Intent intent = new Intent(context, BalanceListActivity.class);
        // The ArrayList goes into the intent as a Serializable extra and is cast back in onCreate.
        intent.putExtra(BALANCE_ITEMS, balanceItems);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        initToolbar();
        // The cast is unchecked. If the activity was started without createIntent, the fragment
        // gets a null list.
        replaceFragment(R.id.main_fragment_container,
                BalanceListFragment.createInstance((ArrayList<BalanceItem>) getIntent().getSerializableExtra(BALANCE_ITEMS)));
    }

    private void initToolbar() {
        String title = getString(R.string.detailed_balance);
        initToolbarWithTitle(toolbar, title);
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        // The back arrow behaves exactly like the system back button.
        onBackPressed();
    }
}
