/*
 * Hosts the bank page used to add a card, and swaps the content of main_fragment_container
 * according to what that page reports. The page fragment gets two listeners before it is shown. A
 * server error shows a retry fragment after a short delay, and retry rebuilds the whole page. A
 * success or failure report shows a result fragment right away. The toolbar carries the add-card
 * title and the cached balance.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.fragment.direct_debit.BankPageWithGetUrlFragment;
import com.telrira.mygeocell.fragment.direct_debit.ErrorSuccessWithNoNetworkFragment;
import com.telrira.mygeocell.utils.AppUtils;

public class BankPageWithGetUrlActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;


    /**
     * Carries no extras, because the page fragment is created without arguments.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BankPageWithGetUrlActivity.class);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.assignTextSize(this);

        String title = getString(R.string.add_card);
        String balance = myGeocellApp.getBalanceText();
        if (balance == null) {
            balance = "N/A";
        }
        initTwoTitledToolbar(toolbar, title, balance, titleTextView, subTitleTextView);
        initTemplateFragment();
    }

    /**
     * Uses its own layout, not the shared template, but that layout must still contain
     * main_fragment_container and the toolbar ids.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_bank_page;
    }

    /**
     * Each call builds a fresh page fragment with fresh listeners, which is what lets retry start
     * over cleanly.
     */
    void initTemplateFragment() {
        BankPageWithGetUrlFragment createCardFragment = BankPageWithGetUrlFragment.createInstance();
        // Server errors are routed to an error fragment that wraps the error text.
        createCardFragment.attachListener(new ServerErrorCallback() {
            @Override
            public void onServerError(final String error) {
                final NetworkOrServerErrorFragment networkOrServerErrorFragment = NetworkOrServerErrorFragment.createInstance(error);
                networkOrServerErrorFragment.attachListener(new NetworkOrServerErrorFragment.ResetNetworkCallback() {
                    @Override
                    public void onTryAgainClicked() {
                        // Retry calls back into this method, so the page and both listeners are
                        // recreated rather than reused.
                        initTemplateFragment();
                    }
                });
                // new Handler() binds to the calling thread's Looper, so this callback must run on
                // a thread that has one. The swap happens 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceFragment(R.id.main_fragment_container, networkOrServerErrorFragment);
                    }
                }, 500);
            }
        });
        // Unlike the error path, the result page replaces the content at once. isSuccessPage picks
        // between the success and failure views.
        createCardFragment.attachListener(new BankPageWithGetUrlFragment.ErrorSuccessListener() {
            @Override
            public void showErrorSuccessPage(boolean isSuccessPage, String error) {
                ErrorSuccessWithNoNetworkFragment fragment = ErrorSuccessWithNoNetworkFragment.createInstance(isSuccessPage, error);
                replaceFragment(R.id.main_fragment_container, fragment);
            }
        });

        // The page is attached only after both listeners are in place, so an early report has
        // somewhere to go.
        replaceFragment(R.id.main_fragment_container, createCardFragment);
    }
}
