/*
 * Binds a TariffFragment's progressBarBackground after the base bindings are set, and nulls it on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment_ViewBinding;

public class TariffFragment_ViewBinding extends BaseOffersFragment_ViewBinding {
  private TariffFragment target;

  public TariffFragment_ViewBinding(TariffFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no progressBarBackground or it is not a FrameLayout.
    target.progressBarBackground = Utils.findRequiredViewAsType(source, R.id.progressBarBackground, "field 'progressBarBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TariffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before the base clears its bindings.
    target.progressBarBackground = null;

    super.unbind();
  }
}
