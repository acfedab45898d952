/*
 * Wires an ExpandableToggleLayout to its inflated views. Each field is looked up by id in the
 * source view, three of them also get click listeners that call back into the layout, and unbind
 * undoes both. Every lookup is required, so this must run after inflation; a missing or wrongly
 * typed view throws IllegalStateException, naming the field given in the description string.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandableToggleLayout_ViewBinding implements Unbinder {
  private ExpandableToggleLayout target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the listeners after it has
   * nulled those fields.
   */
  private View moreViewRef;
  private View switchButtonRef;
  private View moreInfoViewRef;

  /**
   * The layout serves as its own source, for a target whose views were inflated into itself.
   */
  public ExpandableToggleLayout_ViewBinding(ExpandableToggleLayout target) {
    this(target, target);
  }

  public ExpandableToggleLayout_ViewBinding(final ExpandableToggleLayout target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.moreTextView, "field 'moreTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moreView, "field 'moreView' and method 'moreViewClicked'");
    target.moreView = view;
    moreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreViewClicked();
      }
    });
    target.moreImageView = Utils.findRequiredViewAsType(source, R.id.moreImageView, "field 'moreImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switchButton, "field 'switchButton' and method 'switchChanged'");
    target.switchButton = Utils.castView(view, R.id.switchButton, "field 'switchButton'", SwitchCompat.class);
    switchButtonRef = view;
    // The debouncing listener drops a second click that arrives before it re-enables on the next
    // main-thread pass, so a quick double tap runs switchChanged once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchChanged();
      }
    });
    target.expandedView = Utils.findRequiredViewAsType(source, R.id.expandedView, "field 'expandedView'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.moreInfoView, "field 'moreInfoView' and method 'moreInfoClicked'");
    target.moreInfoView = Utils.castView(view, R.id.moreInfoView, "field 'moreInfoView'", LinearLayout.class);
    moreInfoViewRef = view;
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
    ExpandableToggleLayout target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
    target.moreTextView = null;
    target.moreView = null;
    target.moreImageView = null;
    target.switchButton = null;
    target.expandedView = null;
    target.moreInfoView = null;
    target.expandedTextView = null;

    // Detaching the listeners drops their references to the target, so the views no longer reach
    // the layout.
    moreViewRef.setOnClickListener(null);
    moreViewRef = null;
    switchButtonRef.setOnClickListener(null);
    switchButtonRef = null;
    moreInfoViewRef.setOnClickListener(null);
    moreInfoViewRef = null;
  }
}
