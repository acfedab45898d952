/*
 * Connects BucketMetiLayout's annotated fields and its button click to the views of an inflated
 * layout, and can undo that connection. The constructor looks up each view by id with the
 * required-view helpers, stores it on the target and wires the buy button to buyButtonClicked
 * through a debouncing click listener. unbind clears every field and the listener, and may run
 * once only.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BucketMetiLayout_ViewBinding implements Unbinder {
  private BucketMetiLayout target;

  /**
   * Kept so unbind can detach the click listener after the target's buyButton field has been
   * cleared.
   */
  private View buyButtonView;

  public BucketMetiLayout_ViewBinding(BucketMetiLayout target) {
    // With no separate source, the target itself is the root searched for views.
    this(target, target);
  }

  public BucketMetiLayout_ViewBinding(final BucketMetiLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or of the wrong type,
    // so the layout must contain every bound view.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.localNetworkTextView = Utils.findRequiredViewAsType(source, R.id.localNetworkTextView, "field 'localNetworkTextView'", TextView.class);
    target.localNetworkValueTextView = Utils.findRequiredViewAsType(source, R.id.localNetworkValueTextView, "field 'localNetworkValueTextView'", TextView.class);
    target.internetTextView = Utils.findRequiredViewAsType(source, R.id.internetTextView, "field 'internetTextView'", TextView.class);
    target.internetValueTextView = Utils.findRequiredViewAsType(source, R.id.internetValueTextView, "field 'internetValueTextView'", TextView.class);
    target.smsTextView = Utils.findRequiredViewAsType(source, R.id.smsTextView, "field 'smsTextView'", TextView.class);
    target.smsValueTextView = Utils.findRequiredViewAsType(source, R.id.smsValueTextView, "field 'smsValueTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'buyButtonClicked'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    buyButtonView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls buyButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyButtonClicked();
      }
    });
    target.localNetworkView = Utils.findRequiredView(source, R.id.localNetworkView, "field 'localNetworkView'");
    target.internetView = Utils.findRequiredView(source, R.id.internetView, "field 'internetView'");
    target.smsView = Utils.findRequiredView(source, R.id.smsView, "field 'smsView'");
  }

  @Override
  public void unbind() {
    BucketMetiLayout target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.durationTextView = null;
    target.priceTextView = null;
    target.localNetworkTextView = null;
    target.localNetworkValueTextView = null;
    target.internetTextView = null;
    target.internetValueTextView = null;
    target.smsTextView = null;
    target.smsValueTextView = null;
    target.buyButton = null;
    target.localNetworkView = null;
    target.internetView = null;
    target.smsView = null;

    // Removing the listener drops the anonymous listener's reference to the layout.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
