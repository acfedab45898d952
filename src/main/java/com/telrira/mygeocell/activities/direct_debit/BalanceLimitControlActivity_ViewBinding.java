/*
 * Connects the balance-limit screen's toolbar and title views to its fields and clears them on
 * unbind. Each view is required to be present.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BalanceLimitControlActivity_ViewBinding implements Unbinder {

    private BalanceLimitControlActivity target;

    public BalanceLimitControlActivity_ViewBinding(BalanceLimitControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BalanceLimitControlActivity_ViewBinding(BalanceLimitControlActivity target, View source) {
        this.target = target;

        // Missing ids raise IllegalStateException at bind time instead of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceLimitControlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a double unbind into an exception.
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
    }
}
