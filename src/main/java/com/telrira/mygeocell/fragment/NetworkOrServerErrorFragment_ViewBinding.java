/*
 * Wires an error fragment's two views to its fields and its reset button to resetButtonClicked,
 * then undoes that wiring. The constructor looks up each required view in the inflated source and
 * keeps the button so that unbind can detach its listener; unbind may run only once, and it clears
 * the target reference first.
 */
package com.telrira.mygeocell.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class NetworkOrServerErrorFragment_ViewBinding implements Unbinder {
  private NetworkOrServerErrorFragment target;

  private View view7f0a0379;

  public NetworkOrServerErrorFragment_ViewBinding(final NetworkOrServerErrorFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup must find the id in the source, and the quoted text names the field in the
    // failure message when it doesn't.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resetButton, "method 'resetButtonClicked'");
    view7f0a0379 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls resetButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NetworkOrServerErrorFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.imageView = null;

    // The anonymous listener holds the fragment, so it is detached before the stored view is
    // dropped.
    view7f0a0379.setOnClickListener(null);
    view7f0a0379 = null;
  }
}
