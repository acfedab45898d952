/*
 * Attaches a TariffChildLayout to its two text views and detaches it again. The constructor looks
 * up titleTextView and priceTextView under the source view and stores them in the target's fields.
 * unbind nulls those fields and the target reference, so unbind works only once per binding.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TariffChildLayout_ViewBinding implements Unbinder {
  private TariffChildLayout target;

  public TariffChildLayout_ViewBinding(TariffChildLayout target) {
    this(target, target);
  }

  public TariffChildLayout_ViewBinding(TariffChildLayout target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TariffChildLayout target = this.target;
    // A null target means unbind already ran. The reference is copied and cleared before the
    // fields, so a repeated call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
  }
}
