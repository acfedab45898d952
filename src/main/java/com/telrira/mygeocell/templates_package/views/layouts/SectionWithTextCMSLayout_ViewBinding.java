/*
 * Binds the one text view of a SectionWithTextCMSLayout by id from the source view and nulls it on
 * unbind; a missing view, or one that is not a TextView, throws IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class SectionWithTextCMSLayout_ViewBinding implements Unbinder {
  private SectionWithTextCMSLayout target;

  public SectionWithTextCMSLayout_ViewBinding(SectionWithTextCMSLayout target) {
    this(target, target);
  }

  public SectionWithTextCMSLayout_ViewBinding(SectionWithTextCMSLayout target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionWithTextCMSLayout target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
