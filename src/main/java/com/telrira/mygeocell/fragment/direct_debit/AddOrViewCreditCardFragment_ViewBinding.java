/*
 * Assigns the five views AddOrViewCreditCardFragment binds and routes submit button clicks to
 * onSubmitClicked, then reverses both on unbind. The submit view serves both as a field and as a
 * click target, so it is found once, cast for the field and kept in view7f0a03e9 to detach its
 * listener later. Unbind can run once; a second call throws.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.view.text.CTextBasic;

public class AddOrViewCreditCardFragment_ViewBinding implements Unbinder {
  private AddOrViewCreditCardFragment target;

  private View view7f0a03e9;

  public AddOrViewCreditCardFragment_ViewBinding(final AddOrViewCreditCardFragment target,
      View source) {
    this.target = target;

    View view;
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.descriptionContainer = Utils.findRequiredView(source, R.id.descriptionContainer, "field 'descriptionContainer'");
    target.directDebitCardLayout = Utils.findRequiredViewAsType(source, R.id.directDebitCardLayout, "field 'directDebitCardLayout'", DirectDebitCardLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitClicked'");
    // castView checks that the found view is a CTextBasic, failing with the quoted field
    // description if not.
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", CTextBasic.class);
    view7f0a03e9 = view;
    // Debounced, so a rapid second tap does not start a second dialog or activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.loaderDialog = Utils.findRequiredView(source, R.id.loaderDialog, "field 'loaderDialog'");
  }

  @Override
  public void unbind() {
    AddOrViewCreditCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.descriptionContainer = null;
    target.directDebitCardLayout = null;
    target.submitButton = null;
    target.loaderDialog = null;

    // The listener holds the fragment, so it is removed before the stored view reference is
    // cleared.
    view7f0a03e9.setOnClickListener(null);
    view7f0a03e9 = null;
  }
}
