/*
 * Binds ExpandableButtonLayout's nine annotated view fields by id under a source view. It also
 * attaches debouncing click listeners that forward taps to moreViewClicked, buyButtonClicked and
 * moreInfoClicked. Each of the three clickable views is kept in its own field so unbind can detach
 * its listener. unbind nulls every bound field and listener, and throws if it is called a second
 * time.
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

public class ExpandableButtonLayout_ViewBinding implements Unbinder {
  private ExpandableButtonLayout target;

  /**
   * The more toggle view, kept so unbind can remove its listener.
   */
  private View view2131362546;

  /**
   * The buy button, kept so unbind can remove its listener.
   */
  private View view2131361970;

  /**
   * The more-info view, kept so unbind can remove its listener.
   */
  private View view2131362544;

  /**
   * Uses the layout itself as the source, so the lookups search its own children.
   */
  public ExpandableButtonLayout_ViewBinding(ExpandableButtonLayout target) {
    this(target, target);
  }

  public ExpandableButtonLayout_ViewBinding(final ExpandableButtonLayout target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.moreTextView, "field 'moreTextView'", TextView.class);
    // moreView is both a field and a click target, so it is looked up once, stored in both places
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'moreViewClicked'");
    target.moreView = view;
    view2131362546 = view;
    // The debouncing listener lets a quick repeated tap reach moreViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreViewClicked();
      }
    });
    target.moreImageView = Utils.findRequiredViewAsType(source, R.id.moreImageView, "field 'moreImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'buyButtonClicked'");
    // castView throws with a message naming the field if the found view is not a Button.
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyButtonClicked();
      }
    });
    target.expandedView = Utils.findRequiredViewAsType(source, R.id.expandedView, "field 'expandedView'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.moreInfoView, "field 'moreInfoView' and method 'moreInfoClicked'");
    target.moreInfoView = Utils.castView(view, R.id.moreInfoView, "field 'moreInfoView'", LinearLayout.class);
    view2131362544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInfoClicked();
      }
    });
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.expandedTextView, "field 'expandedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableButtonLayout target = this.target;
    // A second call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
    target.moreTextView = null;
    target.moreView = null;
    target.moreImageView = null;
    target.buyButton = null;
    target.expandedView = null;
    target.moreInfoView = null;
    target.expandedTextView = null;

    // Removing the listeners drops the references the anonymous listeners hold to the old target.
    view2131362546.setOnClickListener(null);
    view2131362546 = null;
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131362544.setOnClickListener(null);
    view2131362544 = null;
  }
}
