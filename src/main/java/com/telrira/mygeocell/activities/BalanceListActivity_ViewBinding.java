/*
 * Butter Knife binding for BalanceListActivity. It binds the toolbar and sends back-arrow clicks
 * to onBackArrowClicked through a debouncing listener, and unbind clears both.
 */
package com.telrira.mygeocell.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BalanceListActivity_ViewBinding implements Unbinder {
  private BalanceListActivity target;

  /**
   * Keeps the back-arrow view so that unbind can remove its click listener.
   */
  private View view7f0a007c;

  @UiThread
  public BalanceListActivity_ViewBinding(BalanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceListActivity_ViewBinding(final BalanceListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back_arrow_wrapper_id, "method 'onBackArrowClicked'");
    view7f0a007c = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackArrowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
