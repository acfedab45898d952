/*
 * Finds the container, title, price and tick views of a SpecialOfferLayout by id in the source
 * view, and clears them on unbind. The container and the tick are bound as plain views with no
 * type check, while the two text views must be TextView; any missing view throws
 * IllegalStateException naming its field.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class SpecialOfferLayout_ViewBinding implements Unbinder {
  private SpecialOfferLayout target;

  public SpecialOfferLayout_ViewBinding(SpecialOfferLayout target) {
    this(target, target);
  }

  public SpecialOfferLayout_ViewBinding(SpecialOfferLayout target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.tick = Utils.findRequiredView(source, R.id.tick, "field 'tick'");
  }

  @Override
  public void unbind() {
    SpecialOfferLayout target = this.target;
    // Unbinding again throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.titleTextView = null;
    target.priceTextView = null;
    target.tick = null;
  }
}
