/*
 * Binds MapFragment's view fields from its inflated layout and attaches debounced click handlers
 * for expanding and for showing the list. expandView serves both as the expandImageView field and
 * as the onExpand trigger, while showListCardView is click-only. unbind nulls the nine fields,
 * detaches the two listeners and throws if called a second time.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.view.CustomCardView;
import com.telrira.mygeocell.view.text.CTextBasic;

public class MapFragment_ViewBinding implements Unbinder {
    private MapFragment target;

    private View view7f0a017f;
    private View view7f0a03b2;

    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        View view;
        target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", CustomCardView.class);
        // The container field is taken from the map id without a cast, so it holds whatever view
        // class the layout places there.
        target.container = Utils.findRequiredView(source, R.id.map, "field 'container'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.expandView, "field 'expandImageView' and method 'onExpand'");
        // castView checks the looked-up view against ImageView, so the same instance becomes both
        // the field and the click source kept below.
        target.expandImageView = Utils.castView(view, R.id.expandView, "field 'expandImageView'", ImageView.class);
        view7f0a017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpand();
            }
        });
        target.seeTheList = Utils.findRequiredViewAsType(source, R.id.seeTheList, "field 'seeTheList'", CTextBasic.class);
        target.loaderContainer = Utils.findRequiredView(source, R.id.map_loader_layout, "field 'loaderContainer'");
        // These three views are bound as plain View, so no type check applies to them.
        target.navigationButton = Utils.findRequiredView(source, R.id.navigation_btn, "field 'navigationButton'");
        target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
        target.contentContainer = Utils.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
        // The card is looked up only for its click; the fragment keeps no reference to it.
        view = Utils.findRequiredView(source, R.id.showListCardView, "method 'showListClicked'");
        view7f0a03b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showListClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressView = null;
        target.container = null;
        target.recyclerView = null;
        target.expandImageView = null;
        target.seeTheList = null;
        target.loaderContainer = null;
        target.navigationButton = null;
        target.fragmentContainer = null;
        target.contentContainer = null;

        // Both listeners are removed after the fields are cleared. They capture the fragment, so
        // leaving them in place would keep it reachable from the old views.
        view7f0a017f.setOnClickListener(null);
        view7f0a017f = null;
        view7f0a03b2.setOnClickListener(null);
        view7f0a03b2 = null;
    }
}
