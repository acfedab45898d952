/*
 * Connects a TariffLayout to its inflated views. The constructor finds each required view by id,
 * stores it in the matching target field, and attaches debouncing click listeners to the more-info
 * row, the more row and the buy button; each listener forwards to the target's handler. The three
 * clickable views are also kept here, so unbind can remove their listeners after nulling the
 * target's fields. unbind works once; a second call throws IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TariffLayout_ViewBinding implements Unbinder {
  private TariffLayout target;

  /**
   * The view held in view2131362544 is the moreInfoView, kept so unbind can detach its listener.
   */
  private View view2131362544;

  /**
   * The view held in view2131362546 is the moreView, kept for listener removal in unbind.
   */
  private View view2131362546;

  /**
   * The view held in view2131361970 is the buyButton, kept for listener removal in unbind.
   */
  private View view2131361970;

  public TariffLayout_ViewBinding(TariffLayout target) {
    // The layout itself serves as the root that is searched for the views.
    this(target, target);
  }

  public TariffLayout_ViewBinding(final TariffLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is missing under source. The description
    // string names the field, and the bound method where there is one, in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subTitleTextView'", TextView.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.expandedTextView, "field 'expandedTextView'", TextView.class);
    target.expandedView = Utils.findRequiredViewAsType(source, R.id.expandedView, "field 'expandedView'", ExpandableLayout.class);
    // The view is found once, cast for the field, and reused for the click listener, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.moreInfoView, "field 'moreInfoView' and method 'moreInfoClicked'");
    target.moreInfoView = Utils.castView(view, R.id.moreInfoView, "field 'moreInfoView'", LinearLayout.class);
    view2131362544 = view;
    // Wraps the tap in ButterKnife's debouncing listener before it reaches moreInfoClicked, so
    // repeated rapid taps are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfoClicked();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'moreViewClicked'");
    target.moreView = Utils.castView(view, R.id.moreView, "field 'moreView'", LinearLayout.class);
    view2131362546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreViewClicked();
      }
    });
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.moreTextView, "field 'moreTextView'", TextView.class);
    target.moreImageView = Utils.findRequiredViewAsType(source, R.id.moreImageView, "field 'moreImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onBuyButtonClicked'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TariffLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails on the null check.
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
    target.subTitleTextView = null;
    target.expandedTextView = null;
    target.expandedView = null;
    target.moreInfoView = null;
    target.linearLayout = null;
    target.moreView = null;
    target.moreTextView = null;
    target.moreImageView = null;
    target.buyButton = null;

    // The saved view references are used here because the target's fields have already been
    // nulled. Each listener is removed and its reference dropped.
    view2131362544.setOnClickListener(null);
    view2131362544 = null;
    view2131362546.setOnClickListener(null);
    view2131362546 = null;
    view2131361970.setOnClickListener(null);
    view2131361970 = null;

  }
}
