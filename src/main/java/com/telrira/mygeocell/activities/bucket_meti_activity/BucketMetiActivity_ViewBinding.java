/*
 * Attaches the bucket screen's list, fragment holder, pull-to-refresh layout and loading views to
 * fields on the activity, and clears them on unbind. It builds on the parent binding, which runs
 * first in the constructor and last in unbind. Every lookup here tolerates a missing view, so any
 * of these fields may stay null if the layout lacks the id.
 */
package com.telrira.mygeocell.activities.bucket_meti_activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.ActiveServicesActivity_ViewBinding;

public final class BucketMetiActivity_ViewBinding extends ActiveServicesActivity_ViewBinding {

    private BucketMetiActivity target;

    public BucketMetiActivity_ViewBinding(BucketMetiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BucketMetiActivity_ViewBinding(BucketMetiActivity target, View source) {
        super(target, source);

        this.target = target;

        // findOptionalViewAsType returns null for a missing id but throws if the view exists with
        // a type other than RecyclerView.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fragment = source.findViewById(R.id.fragment);
        target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The loader and its layout are bound under separate ids: the ProgressBar itself and the
        // view that contains it.
        target.loader = Utils.findOptionalViewAsType(source, R.id.balance_det_act_loader, "field 'loader'", ProgressBar.class);
        target.loaderLayout = source.findViewById(R.id.balance_det_act_loader_layout);
    }

    @Override
    public void unbind() {
        BucketMetiActivity target = this.target;
        // A second call fails here, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.fragment = null;
        target.swipeRefreshLayout = null;
        target.loader = null;
        target.loaderLayout = null;

        // The parent clears its own fields only after this subclass is done.
        super.unbind();
    }
}
