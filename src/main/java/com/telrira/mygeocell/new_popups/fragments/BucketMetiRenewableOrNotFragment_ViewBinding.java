/*
 * Binds BucketMetiRenewableOrNotFragment's annotated fields to views in its inflated layout and
 * wires the renewable and one-time buttons to its click handlers. The constructor performs the
 * binding, and unbind clears the fields and detaches the listeners so the fragment stops
 * referencing the views.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;

public class BucketMetiRenewableOrNotFragment_ViewBinding implements Unbinder {
  private BucketMetiRenewableOrNotFragment target;

  /**
   * Holds the renewable button so that unbind can detach its listener after the fragment field is
   * nulled.
   */
  private View view7f0a0377;

  /**
   * Holds the one-time button for the same listener cleanup in unbind.
   */
  private View view7f0a0334;

  public BucketMetiRenewableOrNotFragment_ViewBinding(
      final BucketMetiRenewableOrNotFragment target, View source) {
    this.target = target;

    View view;
    // Text views are looked up and type-checked in one call, and throw if missing; they need no
    // saved reference because no listener is attached.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    // Throws if the id is missing from the layout; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.renewableButton, "field 'renewableButton' and method 'onRenewableClick'");
    target.renewableButton = Utils.castView(view, R.id.renewableButton, "field 'renewableButton'", ButtonWithLoader.class);
    view7f0a0377 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls
    // onRenewableClick once.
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
  public void unbind() {
    BucketMetiRenewableOrNotFragment target = this.target;
    // Guards against unbinding twice; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.renewableButton = null;
    target.oneTimeButton = null;

    // Listeners are removed through the saved references, since the fragment's fields were already
    // cleared.
    view7f0a0377.setOnClickListener(null);
    view7f0a0377 = null;
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
  }
}
