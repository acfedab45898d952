/*
 * Binds EasyEnterActivity's toolbar field and routes back arrow clicks to onBackArrowClicked,
 * using the window's decor view when no source is given. unbind clears both and throws if the
 * bindings were already cleared.
 */
package com.telrira.mygeocell.activities.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class EasyEnterActivity_ViewBinding implements Unbinder {
  private EasyEnterActivity target;

  /**
   * Kept so unbind can detach the back arrow's listener.
   */
  private View view2131361916;

  public EasyEnterActivity_ViewBinding(EasyEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EasyEnterActivity_ViewBinding(final EasyEnterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the first view with this id under the source is wired.
    view = Utils.findRequiredView(source, R.id.back_arrow_wrapper_id, "method 'onBackArrowClicked'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EasyEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
