/*
 * Shows a test balance screen. onCreateView inflates the layout, binds the four annotated views
 * through ButterKnife and then installs two listeners. One sizes the app bar image to the balance
 * layout's height once that layout has been measured. The other turns pull-to-refresh on or off as
 * the app bar scrolls. The Unbinder created in onCreateView is released in onDestroyView, so each
 * view's creation and destruction must pair up.
 */
package com.telrira.mygeocell.test_balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.BaseFragment;

public class TestBalanceFragment extends BaseFragment {

    @BindView(R.id.fr_balance_sum_info)
    BalanceFrSumInfoLayout balanceLayout;
    @BindView(R.id.balance_fr_bar_iamge_view)
    ImageView appBarImage;
    @BindView(R.id.balance_fr_swipe)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.balance_fr_app_bar)
    AppBarLayout appBarLayout;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_test_balance, container, false);
        // Binding must come before setSwipeAndAppBarBehavior, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this, v);
        print(123123123, "daiwyo");
        setSwipeAndAppBarBehavior();
        return v;
    }

    private void setSwipeAndAppBarBehavior() {
        // Height is still 0 before the first layout pass. The listener therefore runs on every
        // layout until a positive height appears, copies that height once to the image and then
        // unregisters itself.
        balanceLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                print(100999212, balanceLayout.getHeight() + " ////");
                if (balanceLayout.getHeight() > 0) {
                    // The cast requires appBarImage's parent to be an AppBarLayout.
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarImage.getLayoutParams();
                    params.height = balanceLayout.getHeight();
                    appBarImage.setLayoutParams(params);
                    balanceLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Worked cases: an offset of -50 enables refresh, while -100 or -150 disables it.
                // An offset of 0 (fully expanded) leaves the last setting unchanged.
                if (Math.abs(verticalOffset) < 100 && verticalOffset != 0) {
                    swipeLayout.setEnabled(true);
                } else if (verticalOffset != 0) {
                    swipeLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void setFragmentTag() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the superclass teardown. A second unbind throws, because
        // the binding rejects a target it has already cleared.
        unbinder.unbind();
    }


    /**
     * Writes the code and the message to standard output, joined by " = ".
     */
    private static void print(int code, String message) {
        System.out.println(code + " = " + message);
    }

}
