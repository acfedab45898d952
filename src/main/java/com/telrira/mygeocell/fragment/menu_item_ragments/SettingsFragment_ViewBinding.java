/*
 * Connects SettingsFragment's annotated fields and click methods to the inflated layout for
 * ButterKnife. The constructor looks up each id in the source view, casts it where the field type
 * is narrower and stores it on the fragment. For the five clickable ids it also attaches a
 * DebouncingOnClickListener that forwards to the matching fragment method and keeps the view in
 * its own field. unbind clears the fragment's fields and detaches those listeners, and it can
 * succeed only once.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.text.CTextBasic;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker for bindings that have already been cleared.
   */
  private SettingsFragment target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners. For the language
   * and number-format rows they are the only reference, because the fragment has no field for
   * them.
   */
  private View view7f0a00d9;

  private View view7f0a00da;

  private View view7f0a00f0;

  private View view7f0a00d8;

  private View view7f0a032b;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.getNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.get_notification_switch, "field 'getNotificationSwitch'", SwitchCompat.class);
    target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.fingerprint_switch, "field 'fingerprintSwitch'", SwitchCompat.class);
    target.currLangDescription = Utils.findRequiredViewAsType(source, R.id.curr_lang_description, "field 'currLangDescription'", CTextBasic.class);
    target.fingerprintState = Utils.findRequiredView(source, R.id.fingerprint_state, "field 'fingerprintState'");
    // The same view fills the fragment field and becomes the click target, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.change_pincode, "field 'changePincode' and method 'onPinCodeChangeClicked'");
    target.changePincode = view;
    view7f0a00da = view;
    // The debouncing listener filters rapid repeated taps, so one tap starts one PIN screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodeChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onChangePasswordClicked'");
    target.changePassword = view;
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    target.getNotification = Utils.findRequiredView(source, R.id.get_notification, "field 'getNotification'");
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCacheView' and method 'clearCacheClicked'");
    target.clearCacheView = view;
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCacheClicked();
      }
    });
    target.selectedNumberFormat = Utils.findRequiredViewAsType(source, R.id.selected_number_format, "field 'selectedNumberFormat'", CTextBasic.class);
    target.tvChangeLanguage = Utils.findRequiredViewAsType(source, R.id.tv_change_language, "field 'tvChangeLanguage'", CTextBasic.class);
    target.tvGetNotification = Utils.findRequiredViewAsType(source, R.id.tv_get_notification, "field 'tvGetNotification'", CTextBasic.class);
    target.tvNumberFormat = Utils.findRequiredViewAsType(source, R.id.tv_number_format, "field 'tvNumberFormat'", CTextBasic.class);
    target.tvFingerPrint = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint, "field 'tvFingerPrint'", CTextBasic.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", CTextBasic.class);
    target.tvChangePincode = Utils.findRequiredViewAsType(source, R.id.tv_change_pincode, "field 'tvChangePincode'", CTextBasic.class);
    target.clearCacheTextView = Utils.findRequiredViewAsType(source, R.id.clear_cache_textview, "field 'clearCacheTextView'", CTextBasic.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Bound only for its click method; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.change_language, "method 'onLanguageChangeClicked'");
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.number_format, "method 'onNumberFormatClicked'");
    view7f0a032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberFormatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind call fails here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips even if the rest of this method
    // fails.
    this.target = null;

    // Dropping the fragment's view references lets the view hierarchy be collected while the
    // fragment object lives on.
    target.getNotificationSwitch = null;
    target.fingerprintSwitch = null;
    target.currLangDescription = null;
    target.fingerprintState = null;
    target.changePincode = null;
    target.changePassword = null;
    target.getNotification = null;
    target.clearCacheView = null;
    target.selectedNumberFormat = null;
    target.tvChangeLanguage = null;
    target.tvGetNotification = null;
    target.tvNumberFormat = null;
    target.tvFingerPrint = null;
    target.tvChangePassword = null;
    target.tvChangePincode = null;
    target.clearCacheTextView = null;
    target.progressBar = null;

    // Listeners are removed because each one captures the fragment; afterwards a late click cannot
    // reach a fragment whose fields are now null.
    view7f0a00da.setOnClickListener(null);
    view7f0a00da = null;
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
  }
}
