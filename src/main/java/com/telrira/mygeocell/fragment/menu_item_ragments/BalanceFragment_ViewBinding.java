/*
 * Fills BalanceFragment's view fields from its inflated layout and clears them again in unbind.
 * Each of the fourteen fields is looked up by id through a required lookup, so a layout that lacks
 * any of these ids fails at bind time rather than at first use. Typed lookups also cast, so an id
 * bound to a view of another class fails the same way. No click handlers are bound here, which is
 * why unbind only nulls fields and keeps no views of its own.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.test_balance.BalanceFrSumInfoLayout;
import com.telrira.mygeocell.view.CarouselCirclesLayout;

public class BalanceFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it is null after unbind.
     */
    private BalanceFragment target;

    public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
        target.itemsContainer1 = Utils.findRequiredViewAsType(source, R.id.balance_items_container1, "field 'itemsContainer1'", LinearLayout.class);
        target.itemsContainer2 = Utils.findRequiredViewAsType(source, R.id.balance_items_container2, "field 'itemsContainer2'", LinearLayout.class);
        target.itemsContainer3 = Utils.findRequiredViewAsType(source, R.id.balance_items_container3, "field 'itemsContainer3'", LinearLayout.class);
        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'bannerViewPager'", ViewPager.class);
        target.carouselCirclesLayout = Utils.findRequiredViewAsType(source, R.id.carousel_circles_layout, "field 'carouselCirclesLayout'", CarouselCirclesLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewStub and progressBarLayout are bound as plain View with no cast, so any view class
        // at these ids is accepted.
        target.viewStub = Utils.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
        target.progressBarLayout = Utils.findRequiredView(source, R.id.fr_balance_progress_bar_layout, "field 'progressBarLayout'");
        target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.fr_balance_sum_info, "field 'balanceLayout'", BalanceFrSumInfoLayout.class);
        target.appBarImage = Utils.findRequiredViewAsType(source, R.id.balance_fr_bar_iamge_view, "field 'appBarImage'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.balance_fr_swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.balance_fr_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and then nulled first, so a repeated unbind hits the null
        // check and throws instead of clearing twice.
        BalanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the fragment holding no references into the old view
        // hierarchy once it is unbound.
        target.list = null;
        target.itemsContainer1 = null;
        target.itemsContainer2 = null;
        target.itemsContainer3 = null;
        target.bannerViewPager = null;
        target.carouselCirclesLayout = null;
        target.progressBar = null;
        target.viewStub = null;
        target.progressBarLayout = null;
        target.balanceLayout = null;
        target.appBarImage = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.appBarLayout = null;
    }
}
