/*
 * Row of indicator circles for a pager. setCount rebuilds one ImageView per page with the
 * unselected drawable and selects the first one. selectPosition moves the selected drawable from
 * the old circle to the new one, and initWithViewPager keeps the selection in step with a
 * ViewPager's page changes.
 */
package com.telrira.mygeocell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.telrira.mygeocell.R;

public class CarouselCirclesLayout extends LinearLayout {


    int count = 0;
    /**
     * Child index of the circle shown as selected, or -1 when none is.
     */
    int selectedPosition = -1;

    public CarouselCirclesLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CarouselCirclesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CarouselCirclesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_carousel_circles, this);
        ButterKnife.bind(this, view);

    }


    public void setCount(int count) {
        this.count = count;
        // the old circles are removed, so no position is selected any more
        selectedPosition = -1;
        // Also removes whatever the constructor's inflated layout added, so afterwards the
        // children are exactly the circles.
        removeAllViews();

        for (int i = 0; i < count; i++) {
            AppCompatImageView circleImageView = new AppCompatImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only inner gaps get margins. For count 3 the margins are (0,0,15,0), (15,0,15,0) and
            // (15,0,0,0), so neighbours sit 30 px apart, and a single circle gets none.
            layoutParams.setMargins(i == 0 ? 0 : 15, 0, i == count - 1 ? 0 : 15, 0);
            circleImageView.setLayoutParams(layoutParams);
            circleImageView.setImageResource(R.drawable.carousel_circle_unselected);
            addView(circleImageView);

        }
        // With count 0 there is no child at index 0, so no position is selected.
        if (count > 0) {
            selectPosition(0);
        }
    }

    public void selectPosition(int position) {
        // position must be a valid child index, from 0 to count - 1; selecting the current
        // position again does nothing.
        if (position != selectedPosition) {
            if (selectedPosition != -1) {
                ((ImageView) getChildAt(selectedPosition)).setImageResource(R.drawable.carousel_circle_unselected);
            }
            selectedPosition = position;
            ((ImageView) getChildAt(position)).setImageResource(R.drawable.carousel_circle_selected);
        }
    }

    public void initWithViewPager(ViewPager vp) {
        if (vp != null) {
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The pager's page count must match the count given to setCount, or a page
                    // index can exceed the number of circles.
                    selectPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
