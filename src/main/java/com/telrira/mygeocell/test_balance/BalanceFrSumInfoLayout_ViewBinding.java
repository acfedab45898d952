/*
 * Wires a BalanceFrSumInfoLayout to its child views and resources. The constructor finds each
 * child by id in the source view, checks it against the type of the matching field and stores it
 * on the target. It then reads a set of dimension resources into integer pixel fields. Three
 * children (fill_balance, geo_credit_small and fill_balance_small) also get click listeners that
 * forward to the target's onItemClick, and their views are kept here so unbind can detach them.
 * unbind is meant to run once after construction: it clears the target's fields and listeners and
 * rejects a second call.
 */
package com.telrira.mygeocell.test_balance;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

/**
 * Holds the target and the three clickable views between construction and unbind. The target field
 * also marks the state: it becomes null only once unbind has run.
 */
public class BalanceFrSumInfoLayout_ViewBinding implements Unbinder {
  private BalanceFrSumInfoLayout target;

  /**
   * Same object as target.fillBalanceTV. It is kept here so unbind can still remove its listener
   * after the field on the target has been nulled.
   */
  private View fillBalanceView;

  private View geoCreditSmallView;

  private View fillBalanceSmallView;

  /**
   * Covers the case where the layout is itself the root of its children: the target is also the
   * view searched for ids.
   */
  public BalanceFrSumInfoLayout_ViewBinding(BalanceFrSumInfoLayout target) {
    this(target, target);
  }

  public BalanceFrSumInfoLayout_ViewBinding(final BalanceFrSumInfoLayout target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description in its message, if the id is absent
    // from source or the view has the wrong type. A layout edit that drops or retypes any of these
    // ids therefore makes construction fail.
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.number_status, "field 'statusTV'", TextView.class);
    target.sumBalance = Utils.findRequiredViewAsType(source, R.id.sum_balance, "field 'sumBalance'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.fr_balance_sum_info_background_image, "field 'backgroundImage'", ImageView.class);
    target.balanceTV = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceTV'", TextView.class);
    target.balanceSubContainer = Utils.findRequiredViewAsType(source, R.id.fr_balance_sum_info_main_container, "field 'balanceSubContainer'", ViewGroup.class);
    // mainContainer and detailedBalance are bound as plain View, so a view of any type under these
    // ids is accepted.
    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.fillBalanceLayout = Utils.findRequiredViewAsType(source, R.id.fill_balance_layout, "field 'fillBalanceLayout'", LinearLayout.class);
    // The view is looked up untyped first because the same object both fills a field and receives
    // the click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fill_balance, "field 'fillBalanceTV' and method 'onItemClick'");
    target.fillBalanceTV = Utils.castView(view, R.id.fill_balance, "field 'fillBalanceTV'", TextView.class);
    fillBalanceView = view;
    // The debouncing listener ignores a tap that arrives before the main thread has finished
    // handling the previous one. Each tap passes the clicked view, so the shared onItemClick can
    // tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    target.limitLL = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limitLL'", LinearLayout.class);
    target.limitValue = Utils.findRequiredViewAsType(source, R.id.limit_value, "field 'limitValue'", TextView.class);
    target.prevMonthTaxLL = Utils.findRequiredViewAsType(source, R.id.prev_month_tax, "field 'prevMonthTaxLL'", LinearLayout.class);
    target.prevMonthTaxValue = Utils.findRequiredViewAsType(source, R.id.prevMonthTaxValue, "field 'prevMonthTaxValue'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.balanceForRoamerLL = Utils.findRequiredViewAsType(source, R.id.balance_for_roamer, "field 'balanceForRoamerLL'", LinearLayout.class);
    target.balanceForRoamerValue = Utils.findRequiredViewAsType(source, R.id.balance_for_roamer_value, "field 'balanceForRoamerValue'", TextView.class);
    target.personalBalanceLL = Utils.findRequiredViewAsType(source, R.id.personal_balance, "field 'personalBalanceLL'", LinearLayout.class);
    target.personalBalanceValue = Utils.findRequiredViewAsType(source, R.id.personal_balance_value, "field 'personalBalanceValue'", TextView.class);
    target.companyBalanceLL = Utils.findRequiredViewAsType(source, R.id.company_balance, "field 'companyBalanceLL'", LinearLayout.class);
    target.companyBalanceValue = Utils.findRequiredViewAsType(source, R.id.company_balance_value, "field 'companyBalanceValue'", TextView.class);
    target.companyLimitLL = Utils.findRequiredViewAsType(source, R.id.company_limit, "field 'companyLimitLL'", LinearLayout.class);
    target.companyLimitValue = Utils.findRequiredViewAsType(source, R.id.company_limit_value, "field 'companyLimitValue'", TextView.class);
    target.roamingLimitLL = Utils.findRequiredViewAsType(source, R.id.roaming_limit, "field 'roamingLimitLL'", LinearLayout.class);
    target.roamingLimitValue = Utils.findRequiredViewAsType(source, R.id.roaming_limit_value, "field 'roamingLimitValue'", TextView.class);
    // Same pattern as fill_balance: the view fills a field, is kept for unbind and routes its
    // clicks to the shared onItemClick.
    view = Utils.findRequiredView(source, R.id.geo_credit_small, "field 'geoCreditSmallTV' and method 'onItemClick'");
    target.geoCreditSmallTV = Utils.castView(view, R.id.geo_credit_small, "field 'geoCreditSmallTV'", TextView.class);
    geoCreditSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    // Third clickable view. It follows the same field, kept view and listener steps as the two
    // above.
    view = Utils.findRequiredView(source, R.id.fill_balance_small, "field 'fillBalanceSmallTV' and method 'onItemClick'");
    target.fillBalanceSmallTV = Utils.castView(view, R.id.fill_balance_small, "field 'fillBalanceSmallTV'", TextView.class);
    fillBalanceSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.detailedBalance = Utils.findRequiredView(source, R.id.detailedBalance, "field 'detailedBalance'");

    // Dimensions are read through the source view's context, so they follow its current density
    // and configuration. getDimensionPixelSize rounds each value to whole pixels and gives at
    // least 1 for a non-zero value; for example, 16dp at density 2 yields 32.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.viewMinHeight = res.getDimensionPixelSize(R.dimen.fr_balance_sum_info_min_height);
    target.balanceTextEndPositionX = res.getDimensionPixelSize(R.dimen.fr_balance_sum_info_balnce_text_end_position);
    target.scrollViewPaddingTop = res.getDimensionPixelSize(R.dimen.fr_balance_scrollview_padding_top);
    target.fillBalanceSmallLayout_EndPositionPaddingRight = res.getDimensionPixelSize(R.dimen.balance_fr_list_item_margin_right);
    target.littleFieldFinalWidth = res.getDimensionPixelSize(R.dimen.fr_balance_sum_info_fill_balance_small_button_padding);
    target.littleFieldStartWidth = res.getDimensionPixelSize(R.dimen.fr_balance_sum_info_fill_balance_small_button_start_padding);
    target.backgroundViewMargin = res.getDimensionPixelSize(R.dimen.fr_balance_sum_info_main_layout_margin);
    target.threeItemsMarginTop = res.getDimensionPixelSize(R.dimen.fr_balance_3_items_margin_top_each);
    target.spaceSize = res.getDimensionPixelSize(R.dimen.fr_balance_space_size);
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing. A second unbind then sees
    // null and throws instead of clearing again.
    BalanceFrSumInfoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the target no longer holds references to its child views once it
    // is unbound.
    target.statusTV = null;
    target.sumBalance = null;
    target.backgroundImage = null;
    target.balanceTV = null;
    target.balanceSubContainer = null;
    target.mainContainer = null;
    target.fillBalanceLayout = null;
    target.fillBalanceTV = null;
    target.limitLL = null;
    target.limitValue = null;
    target.prevMonthTaxLL = null;
    target.prevMonthTaxValue = null;
    target.linear = null;
    target.balanceForRoamerLL = null;
    target.balanceForRoamerValue = null;
    target.personalBalanceLL = null;
    target.personalBalanceValue = null;
    target.companyBalanceLL = null;
    target.companyBalanceValue = null;
    target.companyLimitLL = null;
    target.companyLimitValue = null;
    target.roamingLimitLL = null;
    target.roamingLimitValue = null;
    target.geoCreditSmallTV = null;
    target.fillBalanceSmallTV = null;
    target.space = null;
    target.detailedBalance = null;

    // Listeners are removed through the kept views because the target's own fields for them were
    // just nulled. These three fields are non-null here, since the constructor sets them whenever
    // it completes.
    fillBalanceView.setOnClickListener(null);
    fillBalanceView = null;
    geoCreditSmallView.setOnClickListener(null);
    geoCreditSmallView = null;
    fillBalanceSmallView.setOnClickListener(null);
    fillBalanceSmallView = null;
  }
}
