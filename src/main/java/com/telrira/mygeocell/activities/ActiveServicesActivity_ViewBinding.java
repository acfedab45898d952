/*
 * Butter Knife binding for ActiveServicesActivity. It finds each bound view by id under a root
 * view and assigns it to the activity's fields, and unbind nulls those fields once.
 */
package com.telrira.mygeocell.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrira.mygeocell.R;

public class ActiveServicesActivity_ViewBinding implements Unbinder {
  private ActiveServicesActivity target;

  @UiThread
  public ActiveServicesActivity_ViewBinding(ActiveServicesActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveServicesActivity_ViewBinding(ActiveServicesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    target.fragment = Utils.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.balance_det_act_loader, "field 'loader'", ProgressBar.class);
    target.loaderLayout = Utils.findRequiredView(source, R.id.balance_det_act_loader_layout, "field 'loaderLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveServicesActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.fragment = null;
    target.swipeRefreshLayout = null;
    target.loader = null;
    target.loaderLayout = null;
  }
}
