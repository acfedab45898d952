package com.telrira.mygeocell.chemi_package.romer_project.roamer_project_helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Sticky-header list whose inner list takes part in nested scrolling, so it scrolls together with
 * a CoordinatorLayout around it.
 */
public class CoordinatorStickyList extends StickyListHeadersListView {

    public CoordinatorStickyList(Context context) {
        this(context, null);
    }

    public CoordinatorStickyList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorStickyList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The inner list is the view that actually scrolls, so nested scrolling is switched on
        // there rather than on this wrapper.
        ViewCompat.setNestedScrollingEnabled(getWrappedList(), true);
    }
}
