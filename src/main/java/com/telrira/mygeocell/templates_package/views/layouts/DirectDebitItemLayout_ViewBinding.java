/*
 * Connects DirectDebitItemLayout's annotated fields to views found by id under a source view, and
 * wires the root view's click to mainClick through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and it can succeed only once.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class DirectDebitItemLayout_ViewBinding implements Unbinder {
  private DirectDebitItemLayout target;

  /**
   * Keeps the root view so unbind can detach its click listener.
   */
  private View view2131362690;

  /**
   * Uses the layout itself as the source, so the lookups search its own children.
   */
  public DirectDebitItemLayout_ViewBinding(DirectDebitItemLayout target) {
    this(target, target);
  }

  public DirectDebitItemLayout_ViewBinding(final DirectDebitItemLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.root, "method 'mainClick'");
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainClick();
      }
    });
  }

  @Override
  public void unbind() {
    DirectDebitItemLayout target = this.target;
    // A second call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.imageView = null;

    view2131362690.setOnClickListener(null);
    view2131362690 = null;
  }
}
