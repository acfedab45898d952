package com.telrira.mygeocell.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.text.CEditText;

public class PinActivity_ViewBinding implements Unbinder {
  private PinActivity target;

  private View fingerPrintView;

  private View enterWithPasswordButtonView;

  private View enterWithAnotherNumberButtonView;

  private View enterButtonView;

  private View numericPadView;

  @UiThread
  public PinActivity_ViewBinding(PinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinActivity_ViewBinding(final PinActivity target, View source) {
    this.target = target;

    View view;
    target.hiddenEditText = Utils.findRequiredViewAsType(source, R.id.hidden_edit_text, "field 'hiddenEditText'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.fingerprint, "field 'fingerPrint' and method 'onFingerprintIconClicked'");
    target.fingerPrint = Utils.castView(view, R.id.fingerprint, "field 'fingerPrint'", ImageView.class);
    fingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFingerprintIconClicked();
      }
    });
    target.ballsGroup = Utils.findRequiredViewAsType(source, R.id.balls_group, "field 'ballsGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.enter_with_password_button, "method 'enterWithPassword'");
    enterWithPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterWithPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_with_another_number_button, "method 'enterWithAnotherNumber'");
    enterWithAnotherNumberButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterWithAnotherNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_button, "method 'onEnterButtonClick'");
    enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.numeric_pad, "method 'showKeyboard'");
    numericPadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showKeyboard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hiddenEditText = null;
    target.fingerPrint = null;
    target.ballsGroup = null;

    fingerPrintView.setOnClickListener(null);
    fingerPrintView = null;
    enterWithPasswordButtonView.setOnClickListener(null);
    enterWithPasswordButtonView = null;
    enterWithAnotherNumberButtonView.setOnClickListener(null);
    enterWithAnotherNumberButtonView = null;
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
    numericPadView.setOnClickListener(null);
    numericPadView = null;
  }
}
