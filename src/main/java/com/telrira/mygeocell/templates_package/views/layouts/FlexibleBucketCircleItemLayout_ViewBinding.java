/*
 * Looks up the circle container, the checkbox and the icon of a FlexibleBucketCircleItemLayout by
 * id in the source view, and clears them on unbind. Each lookup is required, so a missing or
 * wrongly typed view throws IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.telrira.mygeocell.R;

public class FlexibleBucketCircleItemLayout_ViewBinding implements Unbinder {
  private FlexibleBucketCircleItemLayout target;

  /**
   * The layout itself serves as the view source.
   */
  public FlexibleBucketCircleItemLayout_ViewBinding(FlexibleBucketCircleItemLayout target) {
    this(target, target);
  }

  public FlexibleBucketCircleItemLayout_ViewBinding(FlexibleBucketCircleItemLayout target,
      View source) {
    this.target = target;

    target.circleContainer = Utils.findRequiredView(source, R.id.circleContainer, "field 'circleContainer'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", SmoothCheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FlexibleBucketCircleItemLayout target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleContainer = null;
    target.checkBox = null;
    target.imageView = null;
  }
}
