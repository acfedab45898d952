/*
 * Connects the activity's three view fields to views found by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * The activity's content must therefore already be in place when this runs.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class GetDirectDebitServicesActivity_ViewBinding implements Unbinder {
  private GetDirectDebitServicesActivity target;

  public GetDirectDebitServicesActivity_ViewBinding(GetDirectDebitServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetDirectDebitServicesActivity_ViewBinding(GetDirectDebitServicesActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GetDirectDebitServicesActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
