/*
 * Generic template screen that shows a fragment chosen by a MethodType and an optional parent id,
 * both carried by the intent from createIntent. onCreate reads the title, method type, parent id
 * and reset flag. It fills the two-line toolbar with the title and the balance text, "N/A" when
 * missing, and then shows the fragment. On a server error the screen waits half a second before
 * swapping in an error fragment. Its try-again button repeats the fragment setup with the same
 * values.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.GeneralTemplateFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class GeneralTemplateActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.sub_title)
    TextView subTitleTextView;


    private MethodType methodType;

    private Integer parentId;

    /**
     * Defaults to false when the intent carries no "resetModel" extra.
     */
    private boolean resetModel;

    /**
     * Leaves out the reset flag, which onCreate then reads as false.
     */
    public static Intent createIntent(Context context, String title, Integer parentId, MethodType methodType) {
        Intent intent = new Intent(context, GeneralTemplateActivity.class);
        intent.putExtra("title", title);
        // methodType and the boxed parentId go in as Serializable extras, so onCreate reads them
        // with getSerializableExtra; a null parentId stays null.
        intent.putExtra("methodType", methodType);
        intent.putExtra("parentId", parentId);
        return intent;
    }

    public static Intent createIntent(Context context, String title, Integer parentId, boolean resetModel, MethodType methodType) {
        Intent intent = new Intent(context, GeneralTemplateActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("methodType", methodType);
        intent.putExtra("parentId", parentId);
        intent.putExtra("resetModel", resetModel);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);

        Intent intent = getIntent();

        //title
        String title = intent.getStringExtra("title");

        methodType = (MethodType) intent.getSerializableExtra("methodType");

        // The cast holds because parentId is stored as a Serializable Integer; it may be null.
        parentId = (Integer) intent.getSerializableExtra("parentId");

        resetModel = intent.getBooleanExtra("resetModel", false);

        String balance = myGeocellApp.getBalanceText();
        balance = balance == null ? "N/A" : balance;
        initTwoTitledToolbar(toolbar, title, balance, titleTextView, subTitleTextView);

        initTemplateFragment();
    }

    void initTemplateFragment() {
        GeneralTemplateFragment fragment = GeneralTemplateFragment.createInstance(methodType, parentId, resetModel);
        // The listener lambda receives the server error message from the fragment.
        fragment.attachListener((error) -> {
            NetworkOrServerErrorFragment networkOrServerErrorFragment = NetworkOrServerErrorFragment.createInstance(error);
            // Retry rebuilds the template fragment from the stored methodType, parentId and
            // resetModel.
            networkOrServerErrorFragment.attachListener(() -> initTemplateFragment());
            // The Handler uses the current thread's looper, and the error fragment appears only
            // 500 ms after the error is reported.
            new Handler().postDelayed(() -> replaceFragment(R.id.main_fragment_container, networkOrServerErrorFragment), 500);
        });
        replaceFragment(R.id.main_fragment_container, fragment);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }
}
