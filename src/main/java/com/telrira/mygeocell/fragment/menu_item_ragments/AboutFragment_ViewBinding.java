/*
 * Connects AboutFragment to its inflated view. The constructor stores the required views in the
 * fragment's fields and routes clicks on the privacy text to privacyPolicyClicked, and unbind
 * reverses both.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * Keeps the clicked view so unbind can detach its listener after the fragment's fields are
     * cleared.
     */
    private View view7f0a0362;

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
        // One lookup serves both the field and the click handler. A missing view makes the lookup
        // throw at bind time.
        view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'privacyPolicyClicked'");
        target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
        view7f0a0362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacyPolicyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind throws here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.privacyPolicy = null;

        view7f0a0362.setOnClickListener(null);
        view7f0a0362 = null;
    }
}
