/*
 * Looks up the three views that TurnOffPeriodicFragment's @BindView fields need and assigns them,
 * then clears them on unbind. No click listeners are bound, so unbind only nulls the fields, and a
 * second unbind throws.
 */
package com.telrira.mygeocell.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TurnOffPeriodicFragment_ViewBinding implements Unbinder {
  private TurnOffPeriodicFragment target;

  public TurnOffPeriodicFragment_ViewBinding(TurnOffPeriodicFragment target, View source) {
    this.target = target;

    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.mainLinear, "field 'mainLinear'", LinearLayout.class);
    // sectionWithText is stored as a plain View, so no type check is made here.
    target.sectionWithText = Utils.findRequiredView(source, R.id.sectionWithText, "field 'sectionWithText'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TurnOffPeriodicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLinear = null;
    target.sectionWithText = null;
    target.recyclerView = null;
  }
}
