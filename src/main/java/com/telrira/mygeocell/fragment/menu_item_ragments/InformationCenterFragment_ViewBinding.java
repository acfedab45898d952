/*
 * Attaches debounced click listeners on the call and message views to InformationCenterFragment's
 * handlers and removes them in unbind. The fragment has no bound fields, so only the two views are
 * kept here, for detaching.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class InformationCenterFragment_ViewBinding implements Unbinder {
    private InformationCenterFragment target;

    private View view7f0a00c1;
    private View view7f0a02e2;

    public InformationCenterFragment_ViewBinding(final InformationCenterFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.call, "method 'callClicked'");
        view7f0a00c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "method 'messageClicked'");
        view7f0a02e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.messageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners releases the anonymous classes, which capture the fragment.
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
        view7f0a02e2.setOnClickListener(null);
        view7f0a02e2 = null;
    }
}
