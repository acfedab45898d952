/*
 * Connects ErrorSuccessForFlexibleFragment's progressContainer and linearLayout fields and its
 * onMainButtonClicked handler to views in an inflated layout, and releases them on unbind. The
 * constructor looks each view up by id, and findRequiredView fails if any id is absent. The click
 * goes through a DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ErrorSuccessForFlexibleFragment_ViewBinding implements Unbinder {
  private ErrorSuccessForFlexibleFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View mainButtonView;

  public ErrorSuccessForFlexibleFragment_ViewBinding(final ErrorSuccessForFlexibleFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressContainer = Utils.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mainButton, "method 'onMainButtonClicked'");
    mainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMainButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorSuccessForFlexibleFragment target = this.target;
    // Clearing target on the first unbind makes a second call throw rather than silently rebinding
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressContainer = null;
    target.linearLayout = null;

    mainButtonView.setOnClickListener(null);
    mainButtonView = null;
  }
}
