/*
 * Binds the flexible bucket activity's toolbar, title and sub-title fields to the views with those
 * ids, and sets them back to null on unbind.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class FlexibleBucketActivity_ViewBinding implements Unbinder {
  private FlexibleBucketActivity target;

  public FlexibleBucketActivity_ViewBinding(FlexibleBucketActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FlexibleBucketActivity_ViewBinding(FlexibleBucketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the field name
    // appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FlexibleBucketActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
