/*
 * Binds the services activity's toolbar, title and sub-title fields to the views with those ids,
 * and sets them back to null on unbind.
 */
package com.telrira.mygeocell.templates_package.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class HLRServicesActivity_ViewBinding implements Unbinder {
  private HLRServicesActivity target;

  public HLRServicesActivity_ViewBinding(HLRServicesActivity target) {
    // Without a source view, lookups run over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HLRServicesActivity_ViewBinding(HLRServicesActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type; the quoted field name goes
    // into the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HLRServicesActivity target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
