/*
 * Binds the views of a contact detail layout to fields of ContactDetailFragment and sends clicks
 * on the star and pen views to the fragment's onStarClicked and onPenClicked. The constructor does
 * the lookups and wiring. unbind, following Butter Knife's Unbinder contract, clears every bound
 * field and detaches both listeners so the views no longer hold the fragment. Each quoted
 * description names the field or method in the error raised when a required view is missing or has
 * the wrong type.
 */
package com.telrira.mygeocell.chemi_package.contac_detailed_pac;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrira.mygeocell.R;

public class ContactDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which lets a second unbind be detected and rejected.
   */
  private ContactDetailFragment target;

  /**
   * Keeps the star view so unbind can remove the click listener attached to it.
   */
  private View view7f0a03d5;

  /**
   * Keeps the pen view so unbind can remove the click listener attached to it.
   */
  private View view7f0a0349;

  public ContactDetailFragment_ViewBinding(final ContactDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mImageView'", ImageView.class);
    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.contact_image_avatar, "field 'mAvatarImage'", ImageView.class);
    target.mDetailsLayout = Utils.findRequiredViewAsType(source, R.id.contact_details_layout, "field 'mDetailsLayout'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.whiteCover = Utils.findRequiredViewAsType(source, R.id.whiteCover, "field 'whiteCover'", ImageView.class);
    // The star view is looked up once and used for both the field and the listener, so the same
    // view object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.star, "field 'star' and method 'onStarClicked'");
    target.star = Utils.castView(view, R.id.star, "field 'star'", ImageView.class);
    view7f0a03d5 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so the fragment
    // is not invoked twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pen, "field 'pen' and method 'onPenClicked'");
    target.pen = Utils.castView(view, R.id.pen, "field 'pen'", ImageView.class);
    view7f0a0349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPenClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactDetailFragment target = this.target;
    // A second call throws instead of silently clearing a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mAvatarImage = null;
    target.mDetailsLayout = null;
    target.mEmptyView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.whiteCover = null;
    target.star = null;
    target.pen = null;

    // Removing the listeners drops the anonymous classes that capture the fragment.
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
    view7f0a0349.setOnClickListener(null);
    view7f0a0349 = null;
  }
}
