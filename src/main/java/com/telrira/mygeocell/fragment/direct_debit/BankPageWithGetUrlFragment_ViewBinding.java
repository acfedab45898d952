/*
 * Binds the fragment's web view and progress container from the inflated layout, and clears both
 * fields again when unbinding.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BankPageWithGetUrlFragment_ViewBinding implements Unbinder {
    private BankPageWithGetUrlFragment target;

    public BankPageWithGetUrlFragment_ViewBinding(BankPageWithGetUrlFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or has the wrong type, and the quoted field name
        // appears in the error.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBarContainer = Utils.findRequiredView(source, R.id.progressBarContainer, "field 'progressBarContainer'");
    }

    @Override
    public void unbind() {
        BankPageWithGetUrlFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.progressBarContainer = null;
    }
}
