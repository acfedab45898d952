/*
 * Binds the bank page's toolbar and two title views onto the activity and nulls them on unbind.
 * All three must exist in the layout.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BankPageWithGetUrlActivity_ViewBinding implements Unbinder {

    private BankPageWithGetUrlActivity target;

    public BankPageWithGetUrlActivity_ViewBinding(BankPageWithGetUrlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankPageWithGetUrlActivity_ViewBinding(BankPageWithGetUrlActivity target, View source) {
        this.target = target;

        // Required lookups throw with the field name when an id is missing or the view has the
        // wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BankPageWithGetUrlActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
    }
}
