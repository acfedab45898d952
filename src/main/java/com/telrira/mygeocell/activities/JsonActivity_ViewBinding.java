/*
 * Butter Knife binding that finds JsonActivity's single text view by id and assigns it, then nulls
 * it on unbind.
 */
package com.telrira.mygeocell.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class JsonActivity_ViewBinding implements Unbinder {
  private JsonActivity target;

  @UiThread
  public JsonActivity_ViewBinding(JsonActivity target) {
    // Uses the decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsonActivity_ViewBinding(JsonActivity target, View source) {
    this.target = target;

    // Throws at bind time if R.id.textView is missing or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JsonActivity target = this.target;
    // Guards against a second unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
