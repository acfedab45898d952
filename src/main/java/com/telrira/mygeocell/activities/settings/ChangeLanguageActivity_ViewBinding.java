/*
 * Connects ChangeLanguageActivity to its layout. It looks up the two language rows and the back
 * arrow, stores the rows in the activity's fields and routes their clicks to the matching handler
 * methods. unbind reverses this and may run only once.
 */
package com.telrira.mygeocell.activities.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  private ChangeLanguageActivity target;

  private View languageKAView;
  private View languageENView;
  private View backArrowView;

  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.language_ka, "field 'languageKA' and method 'onLanguageKAClicked'");
    target.languageKA = Utils.castView(view, R.id.language_ka, "field 'languageKA'", ViewGroup.class);
    languageKAView = view;
    // A debouncing listener ignores a further click that arrives before it is re-enabled on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageKAClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_en, "field 'languageEN' and method 'onLanguageENClicked'");
    target.languageEN = Utils.castView(view, R.id.language_en, "field 'languageEN'", ViewGroup.class);
    languageENView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageENClicked();
      }
    });
    // The back arrow is not stored in the activity; its view is kept here only so unbind can
    // detach the listener.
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
  public void unbind() {
    ChangeLanguageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageKA = null;
    target.languageEN = null;

    languageKAView.setOnClickListener(null);
    languageKAView = null;
    languageENView.setOnClickListener(null);
    languageENView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
