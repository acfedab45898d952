/*
 * Connects FixedAmountFragment's layout to its fields and click handlers. The constructor looks up
 * each required view and assigns fourteen fields. It also sets debouncing click listeners on four
 * views, which call onDeleteClicked, onSaveButtonClicked, onContactsClicked and
 * onAddPictureClicked. unbind reverses this by nulling the fields and removing the listeners, and
 * it may be called only once.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;

public class FixedAmountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FixedAmountFragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View saveButtonView;
  private View deleteButtonView;
  private View contactButtonView;
  private View addPictureView;

  public FixedAmountFragment_ViewBinding(final FixedAmountFragment target, View source) {
    this.target = target;

    View view;
    // Each edit text is paired with its bordered input layout. Every lookup throws if the view is
    // missing or of another type, and names the field in the message.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberInputLayout, "field 'phoneNumberInputLayout'", CBorderedTextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.nameInputLayout, "field 'nameInputLayout'", CBorderedTextInputLayout.class);
    target.everyMonthEditText = Utils.findRequiredViewAsType(source, R.id.everyMonthEditText, "field 'everyMonthEditText'", EditText.class);
    target.everyMonthInputLayout = Utils.findRequiredViewAsType(source, R.id.everyMonthInputLayout, "field 'everyMonthInputLayout'", CBorderedTextInputLayout.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", EditText.class);
    target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.amountInputLayout, "field 'amountInputLayout'", CBorderedTextInputLayout.class);
    // The delete and save buttons are both fields and click targets, so one lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteClicked'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", ButtonWithLoader.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveButtonClicked'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", ButtonWithLoader.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.directDebitCardLayout = Utils.findRequiredViewAsType(source, R.id.directDebitCardLayout, "field 'directDebitCardLayout'", DirectDebitCardLayout.class);
    // loaderDialog is bound as a plain View, without a type check.
    target.loaderDialog = Utils.findRequiredView(source, R.id.loaderDialog, "field 'loaderDialog'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // contactButton and addPicture have no fields. They are looked up only to attach click
    // listeners.
    view = Utils.findRequiredView(source, R.id.contactButton, "method 'onContactsClicked'");
    contactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPicture, "method 'onAddPictureClicked'");
    addPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPictureClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the fragment's fields can still be
    // nulled below.
    FixedAmountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEditText = null;
    target.phoneNumberInputLayout = null;
    target.nameEditText = null;
    target.nameInputLayout = null;
    target.everyMonthEditText = null;
    target.everyMonthInputLayout = null;
    target.amountEditText = null;
    target.amountInputLayout = null;
    target.deleteButton = null;
    target.saveButton = null;
    target.imageView = null;
    target.directDebitCardLayout = null;
    target.loaderDialog = null;
    target.scrollView = null;

    // The listeners are removed as well as the references, so the views no longer call into the
    // fragment after unbinding.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
    addPictureView.setOnClickListener(null);
    addPictureView = null;
  }
}
