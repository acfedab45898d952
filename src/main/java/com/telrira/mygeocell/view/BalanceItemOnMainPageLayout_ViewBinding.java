/*
 * Binder that looks up the title and price TextViews of a BalanceItemOnMainPageLayout by id in a
 * source view, failing if either is missing or is not a TextView, and sets both fields back to
 * null on unbind.
 */
package com.telrira.mygeocell.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BalanceItemOnMainPageLayout_ViewBinding implements Unbinder {
  private BalanceItemOnMainPageLayout target;

  public BalanceItemOnMainPageLayout_ViewBinding(BalanceItemOnMainPageLayout target) {
    this(target, target);
  }

  public BalanceItemOnMainPageLayout_ViewBinding(BalanceItemOnMainPageLayout target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceItemOnMainPageLayout target = this.target;
    // target doubles as a one-shot marker: the first unbind clears it and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
  }
}
