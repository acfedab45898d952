/*
 * Connects BalanceLimitControlFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields, and attaches debounced click listeners that call the
 * four click handlers. unbind undoes this by clearing the fields and listeners so the views are no
 * longer held. unbind may run only once; a second call throws IllegalStateException.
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

/**
 * Keeps the fragment and the four clickable views so that unbind can detach exactly the listeners
 * attached here.
 */
public class BalanceLimitControlFragment_ViewBinding implements Unbinder {
  private BalanceLimitControlFragment target;

  private View saveButtonView;
  private View deleteButtonView;
  private View contactButtonView;
  private View addPictureView;

  /**
   * Each lookup uses a required finder, so a missing id or wrong type fails at bind time with the
   * quoted description instead of leaving a null field.
   */
  public BalanceLimitControlFragment_ViewBinding(final BalanceLimitControlFragment target, View source) {
    this.target = target;

    View view;
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberInputLayout, "field 'phoneNumberInputLayout'", CBorderedTextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.nameInputLayout, "field 'nameInputLayout'", CBorderedTextInputLayout.class);
    target.bottomLimitEditText = Utils.findRequiredViewAsType(source, R.id.bottomLimitEditText, "field 'bottomLimitEditText'", EditText.class);
    target.bottomLimitInputLayout = Utils.findRequiredViewAsType(source, R.id.bottomLimitInputLayout, "field 'bottomLimitInputLayout'", CBorderedTextInputLayout.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", EditText.class);
    target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.amountInputLayout, "field 'amountInputLayout'", CBorderedTextInputLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Save and delete are both fields and click targets, so one lookup serves both, and castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveButtonClicked'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", ButtonWithLoader.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run again, which limits double taps opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onDeleteClicked'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", ButtonWithLoader.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    target.directDebitCardLayout = Utils.findRequiredViewAsType(source, R.id.directDebitCardLayout, "field 'directDebitCardLayout'", DirectDebitCardLayout.class);
    target.loaderDialog = Utils.findRequiredView(source, R.id.loaderDialog, "field 'loaderDialog'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // contactButton and addPicture are click targets only. This binding's own field is what lets
    // unbind reach them.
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
    // target is cleared before the fields, so a repeated unbind hits the null check and throws.
    BalanceLimitControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEditText = null;
    target.phoneNumberInputLayout = null;
    target.nameEditText = null;
    target.nameInputLayout = null;
    target.bottomLimitEditText = null;
    target.bottomLimitInputLayout = null;
    target.amountEditText = null;
    target.amountInputLayout = null;
    target.imageView = null;
    target.saveButton = null;
    target.deleteButton = null;
    target.directDebitCardLayout = null;
    target.loaderDialog = null;
    target.scrollView = null;

    // Removing the listeners stops the views from referencing this binding and, through it, the
    // fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
    addPictureView.setOnClickListener(null);
    addPictureView = null;
  }
}
