/*
 * Binds ConfirmCompanyFragment's button and input fields to their layout views and routes clicks
 * on the confirm, don't-remind and skip buttons to the matching fragment methods. It keeps its own
 * references to the three clickable views so unbind can detach their listeners and null the
 * fragment's fields. After unbind no listener points back at the fragment.
 */
package com.telrira.mygeocell.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;

public class ConfirmCompanyFragment_ViewBinding implements Unbinder {
    private ConfirmCompanyFragment target;

    /**
     * Kept only for unbind; the don't-remind and skip views have no fragment field, so these are
     * the only references to them.
     */
    private View confirmButtonView;
    private View dontRemindButtonView;
    private View skipButtonView;

    public ConfirmCompanyFragment_ViewBinding(final ConfirmCompanyFragment target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first, because the same view is both cast into the field and given
        // a click listener.
        view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'setConfirmButtonClicked'");
        target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", ButtonWithLoader.class);
        confirmButtonView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap does not send two confirm requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setConfirmButtonClicked();
            }
        });
        // Each lookup is required: a missing id or a view of the wrong type makes binding throw.
        target.codeInputLayout = Utils.findRequiredViewAsType(source, R.id.identification_number_input_layout, "field 'codeInputLayout'", CBorderedTextInputLayout.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.identification_number_edit_text, "field 'codeEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dontRemindButton, "method 'dontRemindButtonClicked'");
        dontRemindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dontRemindButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.skipButton, "method 'skipButtonClicked'");
        skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmCompanyFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmButton = null;
        target.codeInputLayout = null;
        target.codeEditText = null;

        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are already null.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        dontRemindButtonView.setOnClickListener(null);
        dontRemindButtonView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }
}
