/*
 * Hosts MyInformationFragment under a titled toolbar. Two flags from the intent, fromMenu and
 * showSkip, are passed to the toolbar setup and to the fragment; when the extras are absent they
 * default to true and false.
 */
package com.telrira.mygeocell.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.MyInformationFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class MyInformationActivity extends BaseActivity {
    private static final String FROM_MENU = "fromMenu";
    private static final String SHOW_SKIP = "showSkip";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * These defaults match the ones given to getBooleanExtra in onCreate, so a bare intent gives
     * the same values.
     */
    private boolean fromMenu = true;
    private boolean showSkip = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_information;
    }

    /**
     * Both flags must be set here, because onCreate reads them back under the same keys.
     */
    public static Intent createIntent(Context context, boolean fromMenu, boolean showSkip) {
        Intent intent = new Intent(context, MyInformationActivity.class);
        intent.putExtra(FROM_MENU, fromMenu);
        intent.putExtra(SHOW_SKIP, showSkip);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        Intent intent = getIntent();
        fromMenu = intent.getBooleanExtra(FROM_MENU, true);
        // Reading the flags before initToolbar is needed because the toolbar setup uses fromMenu.
        showSkip = intent.getBooleanExtra(SHOW_SKIP, false);
        initToolbar();
        // The fragment gets the same two flags that were read from the intent.
        replaceFragment(R.id.main_fragment_container, MyInformationFragment.createInstance(fromMenu, showSkip));
    }

    private void initToolbar() {
        String title = getString(R.string.my_information);
        // fromMenu is passed to BaseActivity's toolbar setup along with the title.
        initToolbarWithTitle(toolbar, title, fromMenu);
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        // The back arrow behaves like the system back button.
        onBackPressed();
    }
}
