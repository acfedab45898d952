/*
 * Connects the layout's annotated fields and click methods to the inflated views. The constructor
 * looks up each required view by id, casts it to the field's type and wraps the two clickable
 * views in debouncing listeners that call back into the layout. unbind reverses this once, nulling
 * the fields and listeners so the views no longer reference the layout.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class UnlimitedPackageLayout_ViewBinding implements Unbinder {
  private UnlimitedPackageLayout target;

  private View moreTextViewView;

  private View buyButtonView;

  public UnlimitedPackageLayout_ViewBinding(UnlimitedPackageLayout target) {
    // Searches the layout itself as the view tree.
    this(target, target);
  }

  public UnlimitedPackageLayout_ViewBinding(final UnlimitedPackageLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // type does not match, instead of leaving the field null.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subTitleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.moreTextView, "field 'moreTextView' and method 'onMoreClicked'");
    target.moreTextView = Utils.castView(view, R.id.moreTextView, "field 'moreTextView'", TextView.class);
    moreTextViewView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables on the next frame,
    // so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onBuyButtonClicked'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnlimitedPackageLayout target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.descriptionTextView = null;
    target.linearLayout = null;
    target.moreTextView = null;
    target.buyButton = null;

    // The listeners are removed because they hold the layout and would keep it reachable from the
    // views.
    moreTextViewView.setOnClickListener(null);
    moreTextViewView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
