/*
 * Binds ChooseCountryLayout's two title text views and wires the container's click to openCountry,
 * with unbind reversing both and refusing a second call.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ChooseCountryLayout_ViewBinding implements Unbinder {
  private ChooseCountryLayout target;

  /**
   * Held so unbind can clear the container's click listener.
   */
  private View containerView;

  public ChooseCountryLayout_ViewBinding(ChooseCountryLayout target) {
    this(target, target);
  }

  public ChooseCountryLayout_ViewBinding(final ChooseCountryLayout target, View source) {
    this.target = target;

    View view;
    target.title1TextView = Utils.findRequiredViewAsType(source, R.id.title1TextView, "field 'title1TextView'", TextView.class);
    target.title2TextView = Utils.findRequiredViewAsType(source, R.id.title2TextView, "field 'title2TextView'", TextView.class);
    // The container is bound only for its click, so the layout keeps no field for it and the error
    // text names the method.
    view = Utils.findRequiredView(source, R.id.container, "method 'openCountry'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCountry();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCountryLayout target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1TextView = null;
    target.title2TextView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
