/*
 * Binder that fills the two annotated TextView fields of a BalanceItemInsideLayout from a source
 * view and sets them back to null on unbind.
 */
package com.telrira.mygeocell.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BalanceItemInsideLayout_ViewBinding implements Unbinder {
  private BalanceItemInsideLayout target;

  public BalanceItemInsideLayout_ViewBinding(BalanceItemInsideLayout target) {
    // The layout itself serves as the view tree to search.
    this(target, target);
  }

  public BalanceItemInsideLayout_ViewBinding(BalanceItemInsideLayout target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceItemInsideLayout target = this.target;
    // A second unbind throws, which is why the layout keeps at most one live binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
  }
}
