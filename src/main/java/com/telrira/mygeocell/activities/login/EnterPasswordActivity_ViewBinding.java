/*
 * Connects EnterPasswordActivity to its layout: the constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity's fields. Debouncing click listeners
 * are attached that call the activity's enter, new-password and back handlers. The clickable views
 * are kept so that unbind can detach their listeners and null every field. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.telrira.mygeocell.activities.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.TextWithLoader;
import com.telrira.mygeocell.view.text.CEditText;
import com.telrira.mygeocell.view.text.CTextBasic;

public class EnterPasswordActivity_ViewBinding implements Unbinder {
  private EnterPasswordActivity target;

  private View enterButtonView;

  private View newPasswordView;

  private View backArrowView;

  @UiThread
  public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target) {
    // Searches the whole window's decor view, so it must run after the content view is set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPasswordActivity_ViewBinding(final EnterPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw with the quoted field name when an id is missing or
    // has the wrong view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.phone_number_text, "field 'phoneNumberText'", CTextBasic.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", CEditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", CBorderedTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onEnterButtonClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", ButtonWithLoader.class);
    enterButtonView = view;
    // The debouncing listener ignores further clicks until its re-enable runs, so a quick double
    // tap calls the handler once instead of loading and then cancelling at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password, "field 'newPassword' and method 'onNewPasswordClicked'");
    target.newPassword = Utils.castView(view, R.id.new_password, "field 'newPassword'", TextWithLoader.class);
    newPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPasswordClicked();
      }
    });
    // The back arrow has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_arrow_wrapper_id, "method 'onBackArrowClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.phoneNumberText = null;
    target.passwordEditText = null;
    target.inputLayoutPassword = null;
    target.enterButton = null;
    target.newPassword = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a reference to it.
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
    newPasswordView.setOnClickListener(null);
    newPasswordView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
