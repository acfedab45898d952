/*
 * Wires the card screen's toolbar and two title views into the activity's fields and clears them
 * on unbind. All three views are mandatory in the layout.
 */
package com.telrira.mygeocell.activities.direct_debit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class AddOrViewCreditCardActivity_ViewBinding implements Unbinder {

    private AddOrViewCreditCardActivity target;

    public AddOrViewCreditCardActivity_ViewBinding(AddOrViewCreditCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddOrViewCreditCardActivity_ViewBinding(AddOrViewCreditCardActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException, naming the field in the message, when
        // the id is missing, so binding fails early.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AddOrViewCreditCardActivity target = this.target;
        // Setting target to null makes any later unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
    }
}
