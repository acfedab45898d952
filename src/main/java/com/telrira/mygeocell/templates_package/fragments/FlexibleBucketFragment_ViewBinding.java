/*
 * Fills the flexible bucket fragment's view fields and its circle size from the inflated root,
 * after the parent binding has filled the inherited ones, and nulls those views on unbind. unbind
 * may run only once; a repeated call throws IllegalStateException.
 */
package com.telrira.mygeocell.templates_package.fragments;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.templates_package.fragments.base.BaseOffersFragment_ViewBinding;
import com.telrira.mygeocell.templates_package.views.layouts.TwoLinerButtonCMSLayout;

public class FlexibleBucketFragment_ViewBinding extends BaseOffersFragment_ViewBinding {
  private FlexibleBucketFragment target;

  public FlexibleBucketFragment_ViewBinding(FlexibleBucketFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each typed lookup throws if the id is missing or the view has the wrong type;
    // scrollContainer is only checked for presence, since it is held as a plain View.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.twoLinerButtonCMSLayout = Utils.findRequiredViewAsType(source, R.id.twoLinerButton, "field 'twoLinerButtonCMSLayout'", TwoLinerButtonCMSLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollContainer = Utils.findRequiredView(source, R.id.scrollContainer, "field 'scrollContainer'");
    Context context = source.getContext();
    // The dimension is converted to whole pixels, matching the pixel width that the circle spacing
    // calculation compares it against.
    target.circleItemSize = context.getResources().getDimensionPixelSize(R.dimen.flexible_bucket_circle_item_size);
  }

  @Override
  public void unbind() {
    FlexibleBucketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // circleItemSize is a primitive and keeps its value after unbind; only the view references are
    // cleared.
    target.linearLayout = null;
    target.horizontalScrollView = null;
    target.twoLinerButtonCMSLayout = null;
    target.recyclerView = null;
    target.scrollContainer = null;

    super.unbind();
  }
}
