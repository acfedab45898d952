/*
 * Binds the fixed-amount screen's toolbar and two title views to the activity, requiring each one,
 * and clears them on unbind.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class FixedAmountActivity_ViewBinding implements Unbinder {

    private FixedAmountActivity target;

    public FixedAmountActivity_ViewBinding(FixedAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FixedAmountActivity_ViewBinding(FixedAmountActivity target, View source) {
        this.target = target;

        // Required lookups fail fast with IllegalStateException when the layout lacks the id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FixedAmountActivity target = this.target;
        // Because target is nulled right after this check, unbind can run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
    }
}
