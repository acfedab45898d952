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

public class EnterSmsCodeActivity_ViewBinding implements Unbinder {
  private EnterSmsCodeActivity target;

  private View enterButtonView;

  private View resendSmsCodeView;

  private View backArrowView;

  @UiThread
  public EnterSmsCodeActivity_ViewBinding(EnterSmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterSmsCodeActivity_ViewBinding(final EnterSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.phone_number_text, "field 'phoneNumberText'", CTextBasic.class);
    target.smsCodeEditText = Utils.findRequiredViewAsType(source, R.id.sms_code_edit_text, "field 'smsCodeEditText'", CEditText.class);
    target.inputLayoutSmsCode = Utils.findRequiredViewAsType(source, R.id.input_layout_sms_code, "field 'inputLayoutSmsCode'", CBorderedTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onEnterButtonClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", ButtonWithLoader.class);
    enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_sms_code, "field 'resendSmsCode' and method 'onResendSmsCodeClicked'");
    target.resendSmsCode = Utils.castView(view, R.id.resend_sms_code, "field 'resendSmsCode'", TextWithLoader.class);
    resendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendSmsCodeClicked();
      }
    });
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
    EnterSmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneNumberText = null;
    target.smsCodeEditText = null;
    target.inputLayoutSmsCode = null;
    target.enterButton = null;
    target.resendSmsCode = null;

    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
    resendSmsCodeView.setOnClickListener(null);
    resendSmsCodeView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
