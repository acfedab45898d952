/*
 * Connects an UnlimitedPackageChildLayout to its title and price text views and disconnects it
 * again. The constructor stores the looked-up views in the target's fields. unbind nulls those
 * fields and the target, so only the first unbind succeeds and any later call throws
 * IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class UnlimitedPackageChildLayout_ViewBinding implements Unbinder {
  private UnlimitedPackageChildLayout target;

  public UnlimitedPackageChildLayout_ViewBinding(UnlimitedPackageChildLayout target) {
    // The layout itself serves as the root that is searched for both views.
    this(target, target);
  }

  public UnlimitedPackageChildLayout_ViewBinding(UnlimitedPackageChildLayout target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UnlimitedPackageChildLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
  }
}
