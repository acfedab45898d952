/*
 * Binds and clears BaseOffersFragment's three view fields. The constructor looks up each id in the
 * inflated root and assigns it, and unbind sets all three back to null. The required-view lookups
 * throw when a view is missing or has the wrong type, and the message names the field.
 */
package com.telrira.mygeocell.templates_package.fragments.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class BaseOffersFragment_ViewBinding implements Unbinder {
  private BaseOffersFragment target;

  public BaseOffersFragment_ViewBinding(BaseOffersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseOffersFragment target = this.target;
    // A second unbind call fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
