/*
 * Binds OfficesListActivity's toolbar and recycler view under the given root, the window's decor
 * view by default, so both fields are set before the activity uses them. unbind nulls them and
 * throws if it is called twice.
 */
package com.telrira.mygeocell.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class OfficesListActivity_ViewBinding implements Unbinder {

    private OfficesListActivity target;

    public OfficesListActivity_ViewBinding(OfficesListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfficesListActivity_ViewBinding(OfficesListActivity target, View source) {
        this.target = target;

        // These are required, type-checked lookups: a missing id or a view of the wrong class
        // fails here rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OfficesListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;

    }
}
