/*
 * Binds the four required child views of ErrorSuccessForFlexibleChildLayout into its fields by id,
 * failing at once if any view is missing or has the wrong type. It has no click wiring, so unbind
 * only clears those fields, and it can run only once.
 */
package com.telrira.mygeocell.new_popups.layouts.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ErrorSuccessForFlexibleChildLayout_ViewBinding implements Unbinder {
  private ErrorSuccessForFlexibleChildLayout target;

  public ErrorSuccessForFlexibleChildLayout_ViewBinding(ErrorSuccessForFlexibleChildLayout target) {
    // Looks the views up inside the layout itself.
    this(target, target);
  }

  public ErrorSuccessForFlexibleChildLayout_ViewBinding(ErrorSuccessForFlexibleChildLayout target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'statusImageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ErrorSuccessForFlexibleChildLayout target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.statusTextView = null;
    target.statusImageView = null;
  }
}
