/*
 * Links BuyWithBalanceOrCardFragment's annotated fields to the views in its inflated layout and
 * sends taps on the balance and card buttons to onPrimaryClick and onSecondaryClick. Construction
 * does the binding, and unbind undoes it by nulling the fields and removing the listeners, so the
 * fragment drops its view references.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;

public class BuyWithBalanceOrCardFragment_ViewBinding implements Unbinder {
  private BuyWithBalanceOrCardFragment target;

  /**
   * Reference to the balance button, retained only so that unbind can clear its click listener.
   */
  private View view7f0a00b4;

  /**
   * Reference to the card button, retained for the same listener cleanup.
   */
  private View view7f0a00b5;

  public BuyWithBalanceOrCardFragment_ViewBinding(final BuyWithBalanceOrCardFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; castView then checks that the view is a ButtonWithLoader
    // before it is assigned.
    view = Utils.findRequiredView(source, R.id.buyWithBalanceButton, "field 'buyWithBalanceButton' and method 'onPrimaryClick'");
    target.buyWithBalanceButton = Utils.castView(view, R.id.buyWithBalanceButton, "field 'buyWithBalanceButton'", ButtonWithLoader.class);
    view7f0a00b4 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap posts one
    // BuyWithBalanceClickEvent rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyWithCardButton, "field 'buyWithCardButton' and method 'onSecondaryClick'");
    target.buyWithCardButton = Utils.castView(view, R.id.buyWithCardButton, "field 'buyWithCardButton'", Button.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryClick();
      }
    });
    // The text views take no clicks, so a single typed lookup suffices and nothing is saved for
    // unbind.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyWithBalanceOrCardFragment target = this.target;
    // Unbinding twice throws, so the caller must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyWithBalanceButton = null;
    target.buyWithCardButton = null;
    target.titleTextView = null;
    target.descriptionTextView = null;

    // Detaches the listeners through the saved views, because the fragment's fields have already
    // been set to null.
    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
