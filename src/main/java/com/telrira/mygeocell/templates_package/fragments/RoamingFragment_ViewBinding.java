/*
 * Binds a RoamingFragment's progressBar2 and progressContainer after the base bindings, and nulls
 * both on unbind, so the fragment keeps no view references afterwards. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment_ViewBinding;

public class RoamingFragment_ViewBinding extends BaseOffersFragment_ViewBinding {
  private RoamingFragment target;

  public RoamingFragment_ViewBinding(RoamingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so fragment_roaming must
    // supply both.
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progressContainer, "field 'progressContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RoamingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own fields are cleared before the base clears its bindings.
    target.progressBar2 = null;
    target.progressContainer = null;

    super.unbind();
  }
}
