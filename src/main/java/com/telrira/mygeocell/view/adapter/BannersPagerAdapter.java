/*
 * Pages a list of banners, one BannerFragment per banner, with the page count equal to the list
 * size.
 */
package com.telrira.mygeocell.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrira.mygeocell.fragment.BannerFragment;
import com.telrira.mygeocell.model.BannerModel;

import java.util.List;

public class BannersPagerAdapter extends FragmentStatePagerAdapter {

    private List<BannerModel> bannerModelList;

    public BannersPagerAdapter(FragmentManager fm, List<BannerModel> bannerModelList) {
        super(fm);
        this.bannerModelList = bannerModelList;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the state pager adapter decides when pages are
        // created or destroyed.
        return BannerFragment.createInstance(bannerModelList.get(position));
    }

    @Override
    public int getCount() {
        return bannerModelList.size();
    }

}
