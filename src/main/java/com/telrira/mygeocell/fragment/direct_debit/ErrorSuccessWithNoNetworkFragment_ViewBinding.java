/*
 * Binds the three views of ErrorSuccessWithNoNetworkFragment to its fields and forwards clicks on
 * the main button to onMainButtonClick. The constructor throws if any id is missing or has the
 * wrong type. unbind clears the fields and the listener once and fails on a second call.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ErrorSuccessWithNoNetworkFragment_ViewBinding implements Unbinder {
  private ErrorSuccessWithNoNetworkFragment target;

  private View mainButtonView;

  public ErrorSuccessWithNoNetworkFragment_ViewBinding(
      final ErrorSuccessWithNoNetworkFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mainButton, "field 'mainButton' and method 'onMainButtonClick'");
    target.mainButton = Utils.castView(view, R.id.mainButton, "field 'mainButton'", Button.class);
    // Kept apart from the fragment's field, so unbind can still reach the view to drop its
    // listener after that field is nulled.
    mainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorSuccessWithNoNetworkFragment target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.descriptionTextView = null;
    target.mainButton = null;

    mainButtonView.setOnClickListener(null);
    mainButtonView = null;
  }
}
