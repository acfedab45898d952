/*
 * Connects RefillBalanceFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners that call
 * onFillBalanceButtonClicked and onContactsClicked. ButterKnife.bind in the fragment's
 * onCreateView is what creates this object. unbind undoes the wiring once, clearing the fields and
 * listeners, and throws on a second call.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.views.layouts.SectionWithTextCMSLayout;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;

public class RefillBalanceFragment_ViewBinding implements Unbinder {
  private RefillBalanceFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners: view7f0a0193 holds the
   * fill_balance view and view7f0a0110 the contactButton view.
   */
  private View view7f0a0193;

  private View view7f0a0110;

  @UiThread
  public RefillBalanceFragment_ViewBinding(final RefillBalanceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the exception message.
    target.firstSection = Utils.findRequiredViewAsType(source, R.id.firstSection, "field 'firstSection'", SectionWithTextCMSLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", CEditText.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amount_edit_text, "field 'amountEditText'", CEditText.class);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_phone_number, "field 'phoneNumberInputLayout'", CBorderedTextInputLayout.class);
    target.ammountInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_ammount_number, "field 'ammountInputLayout'", CBorderedTextInputLayout.class);
    target.progressContainer = Utils.findRequiredView(source, R.id.progressBarContainer, "field 'progressContainer'");
    view = Utils.findRequiredView(source, R.id.fill_balance, "method 'onFillBalanceButtonClicked'");
    view7f0a0193 = view;
    // The debounced listener drops repeat clicks that arrive before the main thread resets it, so
    // a quick double tap starts only one refill.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFillBalanceButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactButton, "method 'onContactsClicked'");
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefillBalanceFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstSection = null;
    target.linear = null;
    target.phoneNumberEditText = null;
    target.amountEditText = null;
    target.phoneNumberInputLayout = null;
    target.ammountInputLayout = null;
    target.progressContainer = null;

    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
  }
}
