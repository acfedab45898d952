/*
 * Binds the roaming fragment's progress overlay on top of the parent binding and clears it again
 * on unbind. The constructor fills the field from the given root view, and unbind may be called
 * only once.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment_ViewBinding;

public class CountrySpecificRoamingOffersFragment_ViewBinding extends BaseOffersFragment_ViewBinding {
  private CountrySpecificRoamingOffersFragment target;

  public CountrySpecificRoamingOffersFragment_ViewBinding(CountrySpecificRoamingOffersFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or if that view is not a
    // FrameLayout.
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.progressBarContainer, "field 'progressBarContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CountrySpecificRoamingOffersFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarContainer = null;

    super.unbind();
  }
}
