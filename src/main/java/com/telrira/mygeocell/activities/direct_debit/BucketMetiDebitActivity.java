/*
 * Launches the bucket screen for a direct-debit item. The model goes into the intent as a
 * Serializable under "model", comes back out in onCreate, and reaches the fragment shown in
 * main_fragment_container. The toolbar title is fixed, and the subtitle shows the cached balance,
 * or "N/A" when none is cached.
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
import com.telrira.mygeocell.fragment.direct_debit.BucketMetiDebitFragment;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModel;
import com.telrira.mygeocell.utils.AppUtils;

public class BucketMetiDebitActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    /**
     * Null when the launching intent had no "model" extra; it is passed to the fragment unchecked.
     */
    private DirectDebitItemModel model;

    public static Intent createIntent(Context context, DirectDebitItemModel model) {
        Intent intent = new Intent(context, BucketMetiDebitActivity.class);
        intent.putExtra("model", model);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);
        // The key must match createIntent. A mismatch leaves model null instead of failing.
        model = (DirectDebitItemModel) getIntent().getSerializableExtra("model");
        // Fixed title, independent of the model's contents.
        String title = getString(R.string.bucket_meti);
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
     * Replaces whatever is in main_fragment_container, so calling it again swaps in a new
     * fragment.
     */
    void initTemplateFragment() {
        BucketMetiDebitFragment fragment = BucketMetiDebitFragment.createInstance(model);
        replaceFragment(R.id.main_fragment_container, fragment);
    }
}
