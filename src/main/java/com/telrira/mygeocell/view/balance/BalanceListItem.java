/*
 * Custom row view for one balance item: it inflates item_balance_fragment into itself, binds the
 * title views and arrow through ButterKnife, and fills them from a BalanceItemModel in setModel. A
 * row with non-zero progress shows a circular progress bar. A tap on its icon side then flips it
 * with a 3D rotation to a day-counter or unlimited side and back. The flip state lives in
 * isFirstImage and isFlippable, and DisplayNextView swaps the sides when each half-turn ends.
 * Tapping the whole row posts an OnBalanceMenuItemClickedEvent on the default EventBus.
 */
package com.telrira.mygeocell.view.balance;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.animations.Flip3dAnimation;
import com.telrira.mygeocell.animations.SwapViews;
import com.telrira.mygeocell.events.OnBalanceMenuItemClickedEvent;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.view.CircularProgressBar;
import com.telrira.mygeocell.view.text.CTextBasic;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class BalanceListItem extends PercentRelativeLayout {
    private final Context context;
    private View.OnClickListener listener;
    @BindView(R.id.title1)
    CTextBasic title1;
    @BindView(R.id.title2)
    CTextBasic title2;
    @BindView(R.id.title3)
    CTextBasic title3;
    @BindView(R.id.title4)
    CTextBasic title4;
    @BindView(R.id.title5)
    CTextBasic title5;
    @BindView(R.id.title6)
    CTextBasic title6;

    @BindView(R.id.arrow)
    ImageView arrow;

    private boolean isFirstImage = true;
    private boolean isFlippable = true;
    private FrameLayout iconSide;
    private ViewGroup dayCounterSide;
    private BalanceItemModel menuItemModel;
    private MethodType methodType;
    private CircularProgressBar circularProgress;
    private ViewGroup unlimitedSide;


    public BalanceListItem(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_balance_fragment, this);
        ButterKnife.bind(this, view);
    }

    public BalanceListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_balance_fragment, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Same inflation and binding as the other constructors, then setModel. Binding must come first
     * because setTitles needs the bound title views.
     */
    public BalanceListItem(Context context, BalanceItemModel menuItemModel, MethodType methodType) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_balance_fragment, this);
        ButterKnife.bind(this, view);
        setModel(menuItemModel, methodType);
    }

    public void setModel(BalanceItemModel menuItemModel, MethodType methodType) {
        this.menuItemModel = menuItemModel;
        this.methodType = methodType;
        setTitles(menuItemModel);
        flippableObjectProperties(menuItemModel);
        this.methodType = methodType;
        // The listener reads the model and method type passed to this call, not the fields; a
        // later setModel replaces it with a new listener.
        setOnClickListener(v -> {
            // Rows without progress report 0; for example, a model with progress 40 but
            // hasProgress false posts 0.
            int progress = menuItemModel.isHasProgress() ? menuItemModel.getProgress() : 0;
            OnBalanceMenuItemClickedEvent event = new OnBalanceMenuItemClickedEvent(methodType, menuItemModel.getTitle2(), progress, menuItemModel.getServiceState());
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Only a model with hasProgress reaches setCircularProgressSettings, the sole place that looks
     * up dayCounterSide and unlimitedSide. rotate, getByCounter and showCounterSide rely on those
     * views, so they need such a model first.
     */
    private void flippableObjectProperties(BalanceItemModel menuItemModel) {
        circularProgress = findViewById(R.id.circularProgress);
        setIcon(menuItemModel);
        if (menuItemModel.hasProgress) setCircularProgressSettings(menuItemModel);
        else circularProgress.setVisibility(GONE);
    }

    private void setIcon(BalanceItemModel menuItemModel) {
        iconSide = findViewById(R.id.icon_side);
        ImageView img = iconSide.findViewById(R.id.icon);
        Picasso.get()
                .load(menuItemModel.iconUrl)
                .placeholder(AppCompatResources.getDrawable(getContext(), R.drawable.ic_default_circle))
                .into(img);
    }

    private void setCircularProgressSettings(BalanceItemModel menuItemModel) {
        dayCounterSide = findViewById(R.id.day_conter_side);
        unlimitedSide = findViewById(R.id.unlimitedSide);
        ImageView infiniteImageView = unlimitedSide.findViewById(R.id.imageView);

        CTextBasic byCounter = dayCounterSide.findViewById(R.id.day_counter);
        circularProgress.setProgressColor(ContextCompat.getColor(context, menuItemModel.progressColor));
        byCounter.setText(String.valueOf(menuItemModel.dayCounter));
        // The stored progress is drawn negated, so progress 40 is set as -40.
        circularProgress.setProgress(-1 * menuItemModel.progress);
        // The counter side starts hidden, so the icon side is what shows before the first flip.
        dayCounterSide.setVisibility(GONE);
        listener = v -> rotate();
        // For zero progress, both backgrounds must be TransitionDrawables. reverseTransition(0)
        // switches them at once, and no click listener is added, so the icon cannot be flipped by
        // tapping.
        if (menuItemModel.progress == 0) {
            ((TransitionDrawable) iconSide.getBackground()).reverseTransition(0);
            ((TransitionDrawable) dayCounterSide.getBackground()).reverseTransition(0);
        } else {
            // A day counter of -1 shows the unlimited side, tinted with the progress colour, in
            // place of the number.
            if (menuItemModel.dayCounter == -1) {
                dayCounterSide.setVisibility(GONE);
                unlimitedSide.setVisibility(VISIBLE);
                infiniteImageView.setColorFilter(ContextCompat.getColor(context, menuItemModel.progressColor));
            }
            iconSide.setOnClickListener(listener);
        }

    }

    public void rotate() {

        // Does nothing while isFlippable is false. applyRotation runs before the toggle, so its
        // listener receives the side that was showing when the turn began. The icon turns to 90
        // degrees and the counter side to -90.
        if (isFlippable)
            if (isFirstImage) {
                applyRotation(0, 90, iconSide);
                isFirstImage = !isFirstImage;
            } else {
                applyRotation(0, -90, getByCounter());
                isFirstImage = !isFirstImage;
            }

    }

    private void setTitles(BalanceItemModel menuItemModel) {
        setTitleOrMakeVisibilityGone(title1, menuItemModel.title1, R.color.textColorPrimary);
        setTitleOrMakeVisibilityGone(title2, menuItemModel.title2, R.color.textColorPrimary);
        setTitleOrMakeVisibilityGone(title3, menuItemModel.title3, R.color._7C7C7C);
        setTitleOrMakeVisibilityGone(title4, menuItemModel.title4, R.color.textColorPrimary);
        setTitleOrMakeVisibilityGone(title5, menuItemModel.title5, getTextColor(menuItemModel.title5));
        setTitleOrMakeVisibilityGone(title6, menuItemModel.title6, R.color._7C7C7C);
    }

    private void setTitleOrMakeVisibilityGone(CTextBasic titleTv, String title, int color) {
        if (titleTv == null)
            throw new IllegalStateException("title text view is null");
        // Visibility is only ever set to GONE here; a non-empty title sets text and colour but
        // leaves visibility as it is.
        if (title != null && !title.isEmpty()) {
            titleTv.setTextColor(ContextCompat.getColor(context, color));
            titleTv.setText(title);
            return;
        }
        titleTv.setVisibility(GONE);
    }

    private int getTextColor(String title) {
        // A missing title is hidden, so its colour does not matter
        if (title == null)
            return R.color.textColorPrimary;
        // Text containing the escaped sign, the localized active or non-active strings, or one of
        // the English words stays primary. Any other text, such as "5 GB", turns blue. The checks
        // are case-sensitive.
        if (title.contains("\u20be")
                || title.contains(context.getString(R.string.active))
                || title.contains("Activated")
                || title.contains("Deactive")
                || title.contains("Deactivated")
                || title.contains(context.getString(R.string.non_active)))
            return R.color.textColorPrimary;
        return R.color.textColorBlue;
    }

    public void applyRotation(float start, float end, View side) {
        // Find the center of image
        final float centerX = side.getWidth() / 2.0f;
        // The turn pivots on the centre of the given side, e.g. (100, 50) for a 200 by 100 view; a
        // side not yet laid out gives (0, 0).
        final float centerY = side.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Flip3dAnimation rotation =
                new Flip3dAnimation(start, end, centerX, centerY);
        rotation.setDuration(300);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(isFirstImage, iconSide, getByCounter()));

        side.startAnimation(rotation);
    }

    public void setFlippable(boolean flippable) {
        isFlippable = flippable;
    }

    public void showCounterSide() {
        getByCounter().setVisibility(VISIBLE);

        iconSide.setVisibility(View.GONE);
    }

    public void setArrowVisibility(boolean visible) {
        int visibility = visible ? VISIBLE : INVISIBLE;
        arrow.setVisibility(visibility);
        if(!visible){
            PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) arrow.getLayoutParams();
            // Hiding also zeroes the arrow's right margin percent; showing it again does not
            // restore that margin.
            layoutParams.getPercentLayoutInfo().rightMarginPercent=0.0f;
            arrow.requestLayout();
        }
    }

    public boolean isFlippable() {
        return isFlippable;
    }

    public View getByCounter() {
        // Which side the flip turns to or from depends on the model's day counter: -1 means the
        // unlimited side.
        return menuItemModel.dayCounter == -1 ? unlimitedSide : dayCounterSide;
    }

    /**
     * Listens to one half-turn; mCurrentView is true when the icon side was showing at its start.
     */
    public final class DisplayNextView implements Animation.AnimationListener {
        private final boolean mCurrentView;
        View image1, image2;

        public DisplayNextView(boolean currentView, View iconSide, View byCounter) {
            mCurrentView = currentView;
            image1 = iconSide;
            image2 = byCounter;
        }

        public void onAnimationStart(Animation animation) {
            // The icon side ignores taps while the turn runs, so a second tap cannot start an
            // overlapping rotation.
            image1.setClickable(false);
        }

        public void onAnimationEnd(Animation animation) {
            // The swap is posted to the icon side's message queue rather than run inside the
            // animation callback, and taps are re-enabled right after posting.
            image1.post(new SwapViews(mCurrentView, image1, image2));
            image1.setClickable(true);
        }

        public void onAnimationRepeat(Animation animation) {
        }

    }

}
