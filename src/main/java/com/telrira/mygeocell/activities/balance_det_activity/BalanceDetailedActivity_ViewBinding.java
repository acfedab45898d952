/*
 * Attaches the detailed-balance screen's header, main container, footer, child list and sub-text
 * views to fields on the activity, and later detaches them. The parent binding runs first and
 * fills the fields it knows about. This class then adds its own five views. On unbind it clears
 * its own fields before handing off to the parent.
 */
package com.telrira.mygeocell.activities.balance_det_activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.ActiveServicesActivity_ViewBinding;

public final class BalanceDetailedActivity_ViewBinding extends ActiveServicesActivity_ViewBinding {

    private BalanceDetailedActivity target;

    public BalanceDetailedActivity_ViewBinding(BalanceDetailedActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be
        // set, or every lookup below finds nothing.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceDetailedActivity_ViewBinding(BalanceDetailedActivity target, View source) {
        super(target, source);

        this.target = target;

        target.header = source.findViewById(R.id.header);
        target.mainContainer = source.findViewById(R.id.mainContainer);
        target.footer = source.findViewById(R.id.footer);
        // Optional lookups leave the field null when the id is missing instead of throwing; the
        // plain findViewById calls above behave the same way.
        target.children = Utils.findOptionalViewAsType(source, R.id.children, "field 'children'", LinearLayout.class);
        target.subTextTextView = Utils.findOptionalViewAsType(source, R.id.sub_text, "field 'subTextTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceDetailedActivity target = this.target;
        // Nulling target right after this check makes a second unbind fail here rather than clear
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.mainContainer = null;
        target.footer = null;
        target.children = null;
        target.subTextTextView = null;

        // The parent's fields are cleared last, after this class's own five.
        super.unbind();
    }
}
