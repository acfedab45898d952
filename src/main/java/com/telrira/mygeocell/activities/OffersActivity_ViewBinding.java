/*
 * Binds OffersActivity's toolbar and offers list from a root view, the window's decor view by
 * default, and clears them in unbind. A missing id fails at bind time, and a second call to unbind
 * throws because the target is already cleared.
 */
package com.telrira.mygeocell.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class OffersActivity_ViewBinding implements Unbinder {

    private OffersActivity target;

    public OffersActivity_ViewBinding(OffersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OffersActivity_ViewBinding(OffersActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.offersRecyclerView = Utils.findRequiredViewAsType(source, R.id.offers_RecyclerView, "field 'offersRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        OffersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.offersRecyclerView = null;
    }
}
