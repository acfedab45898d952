/*
 * Binds TestBalanceFragment's four annotated fields to the views with matching ids under source,
 * checking each view's type. unbind clears those fields again.
 */
package com.telrira.mygeocell.test_balance;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.telrira.mygeocell.R;

public class TestBalanceFragment_ViewBinding implements Unbinder {
  private TestBalanceFragment target;

  /**
   * Any missing id or wrongly typed view makes its lookup throw, so the fragment's layout must
   * contain all four ids.
   */
  public TestBalanceFragment_ViewBinding(TestBalanceFragment target, View source) {
    this.target = target;

    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.fr_balance_sum_info, "field 'balanceLayout'", BalanceFrSumInfoLayout.class);
    target.appBarImage = Utils.findRequiredViewAsType(source, R.id.balance_fr_bar_iamge_view, "field 'appBarImage'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.balance_fr_swipe, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.balance_fr_app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw rather than clear twice. Only the
    // fragment's references are released; the views themselves are left untouched.
    TestBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceLayout = null;
    target.appBarImage = null;
    target.swipeLayout = null;
    target.appBarLayout = null;
  }
}
