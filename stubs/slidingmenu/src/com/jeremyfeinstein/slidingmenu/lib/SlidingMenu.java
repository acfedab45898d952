// Stand-in for jfeinstein10's SlidingMenu: holds the activity content above a menu that toggle() shows and hides.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The menu opens and closes in one step, without a slide, and is opened by toggle() only, not by
 * dragging.
 */
public class SlidingMenu extends RelativeLayout {
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int LEFT = 0;

    private final FrameLayout behind;
    private View content;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private Drawable shadowDrawable;
    private int shadowWidth;
    private boolean menuShowing;
    private OnOpenedListener onOpenedListener;
    private OnClosedListener onClosedListener;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    public SlidingMenu(Activity activity) {
        super(activity);
        behind = new FrameLayout(activity);
        behind.setVisibility(GONE);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Moves the first child of the activity's content frame into this layout, above the menu, and
     * puts this layout in its place. Only SLIDING_CONTENT is supported.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int res) {
        behind.removeAllViews();
        View menu = LayoutInflater.from(getContext()).inflate(res, null);
        behind.addView(menu, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only stored: the menu always sits on the left, while the library also places it on the right
     * or on both sides.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTouchModeAbove() {
        return touchModeAbove;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getContext().getDrawable(resId);
        invalidate();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    /**
     * The part of the content left in view while the menu is open; the menu takes the rest of the
     * width.
     */
    public void setBehindOffsetRes(int resId) {
        LayoutParams params = (LayoutParams) behind.getLayoutParams();
        params.rightMargin = getResources().getDimensionPixelSize(resId);
        behind.setLayoutParams(params);
        applyContentOffset();
    }

    /**
     * The fade darkens the menu only while it is partly open, which never happens here.
     */
    public void setFadeDegree(float degree) {
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        menuShowing = !menuShowing;
        behind.setVisibility(menuShowing ? VISIBLE : GONE);
        applyContentOffset();
        invalidate();
        // Listeners run at once, inside toggle(); the library calls them when the slide has
        // finished.
        if (menuShowing) {
            if (onOpenedListener != null) onOpenedListener.onOpened();
        } else {
            if (onClosedListener != null) onClosedListener.onClosed();
        }
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyContentOffset();
    }

    private void applyContentOffset() {
        if (content == null) return;
        int menuWidth = getWidth() - ((LayoutParams) behind.getLayoutParams()).rightMargin;
        content.setTranslationX(menuShowing ? Math.max(menuWidth, 0) : 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (menuShowing && content != null && shadowDrawable != null) {
            int right = (int) content.getX();
            shadowDrawable.setBounds(right - shadowWidth, content.getTop(), right, content.getBottom());
            shadowDrawable.draw(canvas);
        }
    }
}
