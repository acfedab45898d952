/*
 * Connects a TwoLinerButtonCMSLayout to its inflated views. The constructor looks up the three
 * text views, the content container and the buy button, and stores them in the target's fields. It
 * also routes buy taps through a debouncing listener to buyButtonClicked. unbind nulls the fields,
 * removes that listener through the saved button reference, and throws on a second call.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class TwoLinerButtonCMSLayout_ViewBinding implements Unbinder {
  private TwoLinerButtonCMSLayout target;

  /**
   * The view held in view2131361970 is the buyButton, kept so unbind can detach its listener after
   * the field is nulled.
   */
  private View view2131361970;

  public TwoLinerButtonCMSLayout_ViewBinding(TwoLinerButtonCMSLayout target) {
    this(target, target);
  }

  public TwoLinerButtonCMSLayout_ViewBinding(final TwoLinerButtonCMSLayout target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    // linearL is declared as a plain View, so it is stored without a type cast.
    target.linearL = Utils.findRequiredView(source, R.id.linearL, "field 'linearL'");
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'buyButtonClicked'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TwoLinerButtonCMSLayout target = this.target;
    // The target is copied and cleared first, so a repeated unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.durationTextView = null;
    target.emptyTextView = null;
    target.linearL = null;
    target.buyButton = null;

    view2131361970.setOnClickListener(null);
    view2131361970 = null;

  }
}
