/*
 * Connects RoamingActivity's toolbar and its two title text views to the views in its layout, and
 * later disconnects them. One constructor uses the window's decor view as the root, and the other
 * searches a given view. Each lookup is required, so a missing id or a view of the wrong type
 * fails at binding time. unbind clears the fields once.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class RoamingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private RoamingActivity target;

  @UiThread
  public RoamingActivity_ViewBinding(RoamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoamingActivity_ViewBinding(RoamingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RoamingActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
