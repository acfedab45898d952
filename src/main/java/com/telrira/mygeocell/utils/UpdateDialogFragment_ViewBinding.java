/*
 * Connects UpdateDialogFragment's submit button to onSubmit after the parent binding has run, and
 * undoes that connection in unbind.
 */
package com.telrira.mygeocell.utils;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment_ViewBinding;

public class UpdateDialogFragment_ViewBinding extends SingleChoiceDialogFragment_ViewBinding {
    private UpdateDialogFragment target;

    private View view7f0a00be;

    @UiThread
    public UpdateDialogFragment_ViewBinding(final UpdateDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.buy_roaming_l_submit_close, "method 'onSubmit'");
        view7f0a00be = view;
        // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
        // burst of taps calls onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. The click listener is cleared before the parent unbinds its own
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a00be.setOnClickListener(null);
        view7f0a00be = null;

        super.unbind();
    }
}
