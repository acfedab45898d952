/*
 * Binds the dialog's three views to its fields and sends clicks on the submit view to onSubmit,
 * then undoes all of it in unbind. The constructor must run before unbind. unbind may run only
 * once, since a second call finds no target and throws.
 */
package com.telrira.mygeocell.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class SingleChoiceDialogFragment_ViewBinding implements Unbinder {
  private SingleChoiceDialogFragment target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View submitTextView;

  @UiThread
  public SingleChoiceDialogFragment_ViewBinding(final SingleChoiceDialogFragment target, View source) {
    this.target = target;

    View view;
    target.infoText = Utils.findRequiredViewAsType(source, R.id.buy_roaming_l_title, "field 'infoText'", TextView.class);
    // A single lookup serves both the submitText field and the onSubmit click handler.
    view = Utils.findRequiredView(source, R.id.buy_roaming_l_submit_close, "field 'submitText' and method 'onSubmit'");
    target.submitText = Utils.castView(view, R.id.buy_roaming_l_submit_close, "field 'submitText'", TextView.class);
    submitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks this binding as released for any later unbind call.
    this.target = null;

    target.infoText = null;
    target.submitText = null;
    target.image = null;

    submitTextView.setOnClickListener(null);
    submitTextView = null;
  }
}
