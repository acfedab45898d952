/*
 * Connects ChangeNumberFormatActivity to its layout. It finds the two format rows and the back
 * arrow, assigns the rows to the activity's fields, and sends their clicks to
 * onNumberFormat1Clicked, onNumberFormat2Clicked and onBackArrowClicked. The view references are
 * kept so unbind can detach every listener and clear the fields; unbind is allowed once.
 */
package com.telrira.mygeocell.activities.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ChangeNumberFormatActivity_ViewBinding implements Unbinder {
  private ChangeNumberFormatActivity target;

  private View numberFormatTwoTwoView;
  private View numberFormatThreeThreeView;
  private View backArrowView;

  public ChangeNumberFormatActivity_ViewBinding(ChangeNumberFormatActivity target) {
    // Searches from the window's decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNumberFormatActivity_ViewBinding(final ChangeNumberFormatActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.number_format_two_two, "field 'numberFormatTwoTwo' and method 'onNumberFormat1Clicked'");
    // castView requires the found view to be a ViewGroup, which setSelectedState needs in order to
    // search its tagged children.
    target.numberFormatTwoTwo = Utils.castView(view, R.id.number_format_two_two, "field 'numberFormatTwoTwo'", ViewGroup.class);
    numberFormatTwoTwoView = view;
    // Debounced, so a rapid second tap is ignored until the listener is re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberFormat1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_format_three_three, "field 'numberFormatThreeThree' and method 'onNumberFormat2Clicked'");
    target.numberFormatThreeThree = Utils.castView(view, R.id.number_format_three_three, "field 'numberFormatThreeThree'", ViewGroup.class);
    numberFormatThreeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberFormat2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_arrow_wrapper_id, "method 'onBackArrowClicked'");
    // Kept only for unbind; the activity has no field for the back arrow.
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNumberFormatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above and throws.
    this.target = null;

    target.numberFormatTwoTwo = null;
    target.numberFormatThreeThree = null;

    numberFormatTwoTwoView.setOnClickListener(null);
    numberFormatTwoTwoView = null;
    numberFormatThreeThreeView.setOnClickListener(null);
    numberFormatThreeThreeView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
