/*
 * Binds a TemplateFragment's progressBarContainer after the base bindings are set, and nulls it on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment_ViewBinding;

public class TemplateFragment_ViewBinding extends BaseOffersFragment_ViewBinding {
  private TemplateFragment target;

  public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no progressBarContainer or it is not a FrameLayout.
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.progressBarContainer, "field 'progressBarContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before the base clears its bindings.
    target.progressBarContainer = null;

    super.unbind();
  }
}
