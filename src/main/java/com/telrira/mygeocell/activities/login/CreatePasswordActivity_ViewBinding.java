/*
 * Binds CreatePasswordActivity's annotated fields to views found under a source view and routes
 * clicks on the enter button and the back arrow to its methods. The one-argument constructor uses
 * the window's decor view as the source. unbind clears every field and listener it set and throws
 * if it is called a second time.
 */
package com.telrira.mygeocell.activities.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;
import com.telrira.mygeocell.view.text.CTextBasic;

public class CreatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here is how a repeated unbind is detected.
   */
  private CreatePasswordActivity target;

  /**
   * Kept so unbind can detach the enter button's click listener.
   */
  private View view2131362161;

  /**
   * Kept so unbind can detach the back arrow's click listener.
   */
  private View view2131361916;

  public CreatePasswordActivity_ViewBinding(CreatePasswordActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePasswordActivity_ViewBinding(final CreatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarWithTitle = Utils.findRequiredViewAsType(source, R.id.back_arrow_and_title_toolbar, "field 'toolbarWithTitle'", Toolbar.class);
    target.toolbarWithLogo = Utils.findRequiredViewAsType(source, R.id.back_arrow_and_logo_toolbar, "field 'toolbarWithLogo'", Toolbar.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", CEditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", CBorderedTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onEnterButtonClicked'");
    // The view found once above is cast and kept, so the field and the listener refer to the same
    // instance.
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", ButtonWithLoader.class);
    view2131362161 = view;
    // Debouncing suppresses rapid repeated clicks before onEnterButtonClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterButtonClicked();
      }
    });
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", CTextBasic.class);
    // Only the first view with this id under the source gets this listener.
    view = Utils.findRequiredView(source, R.id.back_arrow_wrapper_id, "method 'onBackArrowClicked'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly completed unbind counts as done.
    this.target = null;

    target.toolbarWithTitle = null;
    target.toolbarWithLogo = null;
    target.passwordEditText = null;
    target.inputLayoutPassword = null;
    target.enterButton = null;
    target.infoText = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131362161.setOnClickListener(null);
    view2131362161 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
