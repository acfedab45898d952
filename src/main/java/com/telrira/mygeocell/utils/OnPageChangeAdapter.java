/*
 * Empty ViewPager page-change callbacks, so subclasses override only the callbacks they need.
 */
package com.telrira.mygeocell.utils;

import androidx.viewpager.widget.ViewPager;

public class OnPageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageSelected(int i) {}

    @Override
    public void onPageScrollStateChanged(int i) {}
}
