/*
 * Binds the PopupActivity's toolbar, title and subtitle views into its fields with ButterKnife,
 * and clears those fields again on unbind.
 */
package com.telrira.mygeocell.new_popups.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class PopupActivity_ViewBinding implements Unbinder {
  private PopupActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required-view lookups below fail.
   */
  public PopupActivity_ViewBinding(PopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopupActivity_ViewBinding(PopupActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupActivity target = this.target;
    // Nulling target first makes a second unbind call throw; clearing the fields afterwards stops
    // the activity from keeping its views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
