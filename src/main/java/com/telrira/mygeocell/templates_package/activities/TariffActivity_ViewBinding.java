/*
 * Connects TariffActivity's toolbar and its two title text views to the views in its layout, and
 * later disconnects them. The one-argument constructor searches the window's decor view, and the
 * other searches a given view. Each lookup is required, so a missing id or a mismatched view type
 * fails at binding time rather than later. unbind releases the three views and the target.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TariffActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private TariffActivity target;

  @UiThread
  public TariffActivity_ViewBinding(TariffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TariffActivity_ViewBinding(TariffActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TariffActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
