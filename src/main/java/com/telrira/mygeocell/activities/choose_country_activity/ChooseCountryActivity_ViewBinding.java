/*
 * Binds the country picker's toolbar, two title texts, list, search box, loader layout and
 * fragment holder onto the activity, and nulls them on unbind. Unlike the other screen bindings,
 * it does not extend a parent binding, so it has no super calls. All seven lookups are optional,
 * so the activity must handle null for any id its layout lacks.
 */
package com.telrira.mygeocell.activities.choose_country_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

/**
 * Implements Unbinder directly, so unbind is the whole cleanup and nothing runs after it.
 */
public final class ChooseCountryActivity_ViewBinding implements Unbinder {

    private ChooseCountryActivity target;

    public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target) {
        // The decor view holds the whole window, so views anywhere in the set layout are
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
        this.target = target;

        // Optional lookup: a missing toolbar id gives null, while a view of the wrong type throws.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView = Utils.findOptionalViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchBar = Utils.findOptionalViewAsType(source, R.id.searchBar, "field 'searchBar'", EditText.class);
        // Found by plain findViewById, so the field type is inferred and no cast check is done
        // here.
        target.loaderView = source.findViewById(R.id.choose_country_loader_layout);
        target.fragment = source.findViewById(R.id.fragment);
    }

    @Override
    public void unbind() {
        ChooseCountryActivity target = this.target;
        // The guard makes unbind a one-shot operation.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
        target.recyclerView = null;
        target.searchBar = null;
        target.loaderView = null;
        target.fragment = null;
    }
}
