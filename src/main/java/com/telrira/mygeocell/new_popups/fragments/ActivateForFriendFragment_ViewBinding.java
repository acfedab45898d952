/*
 * Connects ActivateForFriendFragment's annotated fields to views in its inflated layout and routes
 * taps on the activate and contact buttons to the matching fragment methods. The constructor does
 * all lookups and listener wiring at once. unbind undoes it by clearing the fields and detaching
 * the listeners, and it may run only once. Each required lookup throws if the layout lacks that
 * id, and the message names the field or method that needed it.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.views.layouts.SectionWithTextCMSLayout;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;

public class ActivateForFriendFragment_ViewBinding implements Unbinder {
    private ActivateForFriendFragment target;

    /**
     * Activate button view, kept only so unbind can remove its listener.
     */
    private View view2131361872;
    /**
     * Contact button view, kept for the same reason.
     */
    private View view2131362064;

    public ActivateForFriendFragment_ViewBinding(final ActivateForFriendFragment target, View source) {
        this.target = target;

        View view;
        // Besides requiring the view, this also checks that it is of the given class before
        // assigning it.
        target.firstSection = Utils.findRequiredViewAsType(source, R.id.firstSection, "field 'firstSection'", SectionWithTextCMSLayout.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", CEditText.class);
        target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_phone_number, "field 'phoneNumberInputLayout'", CBorderedTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.activateButton, "method 'onActivateButtonClicked'");
        view2131361872 = view;
        // Debouncing drops repeated taps that arrive in quick succession, so one tap shows one
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActivateButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactButton, "method 'onContactsClicked'");
        view2131362064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivateForFriendFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstSection = null;
        target.linear = null;
        target.phoneNumberEditText = null;
        target.phoneNumberInputLayout = null;

        // Detaching the listeners releases the anonymous classes that hold the fragment.
        view2131361872.setOnClickListener(null);
        view2131361872 = null;
        view2131362064.setOnClickListener(null);
        view2131362064 = null;    }
}
