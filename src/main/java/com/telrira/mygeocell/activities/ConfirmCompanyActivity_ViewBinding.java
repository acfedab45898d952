/*
 * Butter Knife binding for ConfirmCompanyActivity. It binds the toolbar and sends back-arrow
 * clicks to onArrowClick through a debouncing listener, and unbind clears both.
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

public class ConfirmCompanyActivity_ViewBinding implements Unbinder {
  private ConfirmCompanyActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back-arrow view.
   */
  private View view7f0a007c;

  @UiThread
  public ConfirmCompanyActivity_ViewBinding(ConfirmCompanyActivity target) {
    // Searches from the decor view, so every id in the activity's window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCompanyActivity_ViewBinding(final ConfirmCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back_arrow_wrapper_id, "method 'onArrowClick'");
    view7f0a007c = view;
    // Repeated taps before the first one is handled are dropped, so finish runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onArrowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCompanyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
