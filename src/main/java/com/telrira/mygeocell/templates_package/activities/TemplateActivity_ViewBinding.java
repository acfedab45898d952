/*
 * Connects TemplateActivity's toolbar and its two title text views to the views in its layout, and
 * later disconnects them. The one-argument constructor searches the activity window's decor view,
 * and the two-argument form searches any given root. Required lookups make a missing id or a wrong
 * view type fail during binding. unbind nulls the target and the three fields, and it can succeed
 * only once.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TemplateActivity_ViewBinding implements Unbinder {
  /**
   * Nulling this in unbind is what makes a second unbind throw.
   */
  private TemplateActivity target;

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise pass without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
