/*
 * Binds ConflictedServiceLayout's child views by id into its package-visible fields, failing if a
 * required view is missing or has the wrong type. It wires debounced click listeners on the
 * turn-off button and the chat view to the layout's handlers. unbind reverses all of this once: it
 * nulls the fields and detaches both listeners.
 */
package com.telrira.mygeocell.new_popups.layouts.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ConflictedServiceLayout_ViewBinding implements Unbinder {
  private ConflictedServiceLayout target;

  private View turnOffButtonView;

  private View chatClickView;

  /**
   * Uses the layout itself as the root in which the child views are looked up.
   */
  public ConflictedServiceLayout_ViewBinding(ConflictedServiceLayout target) {
    this(target, target);
  }

  public ConflictedServiceLayout_ViewBinding(final ConflictedServiceLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.turnOffButton, "field 'turnOffButton' and method 'onTurnOffButtonClicked'");
    target.turnOffButton = Utils.castView(view, R.id.turnOffButton, "field 'turnOffButton'", Button.class);
    // The clicked views are kept separately so unbind can detach their listeners after the
    // target's fields are cleared.
    turnOffButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so double taps cannot open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked View into the Button parameter that
        // onTurnOffButtonClicked declares.
        target.onTurnOffButtonClicked(Utils.castParam(p0, "doClick", 0, "onTurnOffButtonClicked", 0, Button.class));
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chatView, "field 'chatView' and method 'onChatClicked'");
    target.chatView = Utils.castView(view, R.id.chatView, "field 'chatView'", LinearLayout.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClicked();
      }
    });
    target.title1TextView = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1TextView'", TextView.class);
    target.title2TextView = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2TextView'", TextView.class);
    target.title3TextView = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3TextView'", TextView.class);
    target.title4TextView = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ConflictedServiceLayout target = this.target;
    // A second call throws, because the first call set target to null; unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnOffButton = null;
    target.codeView = null;
    target.chatView = null;
    target.title1TextView = null;
    target.title2TextView = null;
    target.title3TextView = null;
    target.title4TextView = null;

    // Detaching the listeners stops late clicks from calling handlers whose fields are already
    // null.
    turnOffButtonView.setOnClickListener(null);
    turnOffButtonView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
  }
}
