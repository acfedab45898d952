/*
 * Binds LastNumberLayout's text view and main view by id and routes debounced clicks on the main
 * view to onMainClick. unbind clears both fields and removes the listener, and may run only once.
 */
package com.telrira.mygeocell.new_popups.layouts.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class LastNumberLayout_ViewBinding implements Unbinder {
  private LastNumberLayout target;

  private View mainClickView;

  public LastNumberLayout_ViewBinding(LastNumberLayout target) {
    this(target, target);
  }

  public LastNumberLayout_ViewBinding(final LastNumberLayout target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The main view is stored both in the target and in mainClickView, so unbind can still detach
    // the listener after the target's field is nulled.
    view = Utils.findRequiredView(source, R.id.mainView, "field 'mainView' and method 'onMainClick'");
    target.mainView = view;
    mainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClick();
      }
    });
  }

  @Override
  public void unbind() {
    LastNumberLayout target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mainView = null;

    // Removing the listener stops clicks from reaching a layout whose bound fields are now null.
    mainClickView.setOnClickListener(null);
    mainClickView = null;
  }
}
