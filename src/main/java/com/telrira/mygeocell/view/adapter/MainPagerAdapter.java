/*
 * Drives a two-tab pager: the first tab is a balance page and the second a template page of offers
 * for the user's number. Each tab is replaced by an error page when its content reports a failure.
 * Error listeners set a per-tab flag and message and, after a short delay, ask the pager to
 * refresh. Because getItemPosition always answers POSITION_NONE, every refresh rebuilds the pages,
 * and getItem then returns the error page. The error page's listener clears the flag and refreshes
 * again to bring the content back.
 */
package com.telrira.mygeocell.view.adapter;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.telrira.mygeocell.fragment.NetworkOrServerErrorFragment;
import com.telrira.mygeocell.fragment.menu_item_ragments.BalanceFragment;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.fragments.TemplateFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private static final int INTERVAL = 100; // delay in ms before refreshing the pages after an error

    private List<String> tabNames;
    private FragmentState fragmentState;
    private Context context;
    private boolean reset;

    /**
     * Per-tab error message and flag: the first pair belongs to position 0, the second to position
     * 1.
     */
    private String message1, message2;
    private boolean isNetworkError1, isNetworkError2;

    public MainPagerAdapter(Context context, FragmentManager fm, List<String> tabNames, boolean reset) {
        super(fm);
        this.tabNames = tabNames;
        this.context = context;
        this.reset = reset;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                FragmentState state = FragmentState.BALANCE_FRAGMENT;
                if (isNetworkError1) {
                    NetworkOrServerErrorFragment networkFragment = NetworkOrServerErrorFragment.createInstance(message1);
                    networkFragment.attachListener(() -> {
                        isNetworkError1 = false;
                        notifyDataSetChanged();
                    });
                    return networkFragment;
                }
                BalanceFragment balanceFragment = BalanceFragment.createInstance(reset);
                balanceFragment.attachListener((errorMessage) -> {
                    isNetworkError1 = true;
                    message1 = errorMessage;
                    // The refresh is posted INTERVAL ms later instead of being run inside the
                    // fragment's own callback.
                    new Handler().postDelayed(() -> notifyDataSetChanged(), INTERVAL);
                });
                return balanceFragment;
            }
            case 1: {
                if (isNetworkError2) {
                    NetworkOrServerErrorFragment networkFragment = NetworkOrServerErrorFragment.createInstance(message2);
                    networkFragment.attachListener(() -> {
                        isNetworkError2 = false;
                        notifyDataSetChanged();
                    });
                    return networkFragment;
                }
                // Position 1 asks the template page for the GET_OFFERS_FOR_MY_NUMBER method.
                TemplateFragment fragment = TemplateFragment.createInstance(false, MethodType.GET_OFFERS_FOR_MY_NUMBER, 0);
                fragment.attachListener(errorMessage -> {
                    isNetworkError2 = true;
                    message2 = errorMessage;
                    new Handler().postDelayed(() -> notifyDataSetChanged(), INTERVAL);
                });
                return fragment;
            }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and the page count come from tabNames, while getItem only builds pages for
        // positions 0 and 1.
        return tabNames.get(position);
    }

    @Override
    public int getCount() {
        return tabNames.size();
    }

    public void changeFragmentStat(FragmentState fragmentState) {
        this.fragmentState = fragmentState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public enum FragmentState {
        BALANCE_FRAGMENT,
        LOGIN_FRAGMENT,
        REGISTER_FRAGMENT
    }
}
