/*
 * Connects BalanceListFragment's linearLayout field to the R.id.linear view on construction and
 * clears it on unbind, so the fragment stops holding the view after teardown.
 */
package com.telrira.mygeocell.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BalanceListFragment_ViewBinding implements Unbinder {
    private BalanceListFragment target;

    public BalanceListFragment_ViewBinding(BalanceListFragment target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BalanceListFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
    }
}
