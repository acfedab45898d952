/*
 * Connects RenewableOrNotFragment's title, description and two buttons to the inflated layout.
 * Each button's clicks go to onRenewableClick or onOneTimeClick through a debounced listener.
 * unbind clears every field and listener and can run only once.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;

public class RenewableOrNotFragment_ViewBinding implements Unbinder {
  private RenewableOrNotFragment target;

  /**
   * view7f0a0377 holds the renewableButton view and view7f0a0334 the oneTimeButton view; both are
   * kept so unbind can remove their listeners.
   */
  private View view7f0a0377;

  private View view7f0a0334;

  @UiThread
  public RenewableOrNotFragment_ViewBinding(final RenewableOrNotFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    // The same view serves as the typed field and as the click source, and castView throws if it
    // is not a ButtonWithLoader.
    view = Utils.findRequiredView(source, R.id.renewableButton, "field 'renewableButton' and method 'onRenewableClick'");
    target.renewableButton = Utils.castView(view, R.id.renewableButton, "field 'renewableButton'", ButtonWithLoader.class);
    view7f0a0377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenewableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.oneTimeButton, "field 'oneTimeButton' and method 'onOneTimeClick'");
    target.oneTimeButton = Utils.castView(view, R.id.oneTimeButton, "field 'oneTimeButton'", Button.class);
    view7f0a0334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewableOrNotFragment target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.renewableButton = null;
    target.oneTimeButton = null;

    view7f0a0377.setOnClickListener(null);
    view7f0a0377 = null;
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
  }
}
