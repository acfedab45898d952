/*
 * Draws one round bucket icon whose look follows one of four state codes, and carries the data for
 * a bucket in a nested model. setCircleState picks the background, the icon tint and whether the
 * checkmark shows. setModel only loads the icon, so callers apply a state separately. The checkbox
 * is set checked and disabled once at inflation, so only its visibility changes afterwards.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.refactor.library.SmoothCheckBox;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.BalanceType;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class FlexibleBucketCircleItemLayout extends BaseLayout {
    /**
     * The codes start at 1, so the zero that a fresh layout holds in circleState matches none of
     * them until setCircleState runs.
     */
    public static final int NONE = 1;
    public static final int SELECTED = 2;
    public static final int CHECKED = 3;
    public static final int SELECTED_CHECKED = 4;
    @BindView(R.id.circleContainer)
    View circleContainer;
    @BindView(R.id.checkBox)
    SmoothCheckBox checkBox;
    @BindView(R.id.imageView)
    AppCompatImageView imageView;
    private int circleState;
    private View view;
    private FlexibleBucketModel model;
    private Unbinder unbinder;

    public FlexibleBucketCircleItemLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_flexible_bucket_circle_item, this);
        unbinder = ButterKnife.bind(this);
        // The checkmark is fixed as checked and can't be tapped, so the states show or hide it
        // rather than change its value.
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
    }

    /**
     * This constructor inflates and binds the layout, like the one-argument constructor.
     */
    public FlexibleBucketCircleItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public int getCircleState() {
        return circleState;
    }

    public void setCircleState(@CircleState int circleState) {
        this.circleState = circleState;

        // There are two independent parts: SELECTED and SELECTED_CHECKED use the enabled circle
        // with the geocell tint, while CHECKED and SELECTED_CHECKED show the checkmark. For
        // example, CHECKED shows the checkmark on the disabled circle with the primary-text tint.
        switch (circleState) {
            case NONE:
                checkBox.setVisibility(View.GONE);
                circleContainer.setBackgroundResource(R.drawable.circle_flexible_bucket_disabled);

                imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
                break;
            case SELECTED:
                checkBox.setVisibility(View.GONE);
                circleContainer.setBackgroundResource(R.drawable.circle_flexible_bucket_enabled);

                imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.geocell));
                break;
            case CHECKED:
                checkBox.setVisibility(View.VISIBLE);
                circleContainer.setBackgroundResource(R.drawable.circle_flexible_bucket_disabled);

                imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimaryText));
                break;
            // Covers SELECTED_CHECKED and every other value, so an unknown code such as 0 or 7
            // renders as selected and checked.
            default:
                checkBox.setVisibility(View.VISIBLE);
                circleContainer.setBackgroundResource(R.drawable.circle_flexible_bucket_enabled);

                imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.geocell));
        }
    }

    public void setModel(FlexibleBucketModel model) {
        this.model = model;
        // Picasso loads asynchronously, so the icon appears later; the tint from setCircleState is
        // set on the ImageView and applies to whatever drawable arrives.
        Picasso.get().load(model.getIcon()).into(imageView);
    }

    public FlexibleBucketModel getModel() {
        return model;
    }

    /**
     * Kept only in source, so it marks state parameters for readers and tools and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CircleState {
    }

    /**
     * Holds the data for one bucket: the balance type, the icon string handed to Picasso, the
     * child content nodes, and a state code that setModel does not apply.
     */
    public static class FlexibleBucketModel {
        private BalanceType balanceType;
        private String icon;
        private List<ContentNode> children;
        @CircleState
        private int circleState;
        /**
         * Stores the state as given, without checking that it is one of the four codes.
         */
        public FlexibleBucketModel(BalanceType balanceType, String icon, List<ContentNode> children, int circleState) {
            this.balanceType = balanceType;
            this.icon = icon;
            this.children = children;
            this.circleState = circleState;
        }

        public FlexibleBucketModel() {
            // A default model starts in NONE; the other fields stay null.
            this.circleState = NONE;
        }

        public BalanceType getBalanceType() {
            return balanceType;
        }

        public void setBalanceType(BalanceType balanceType) {
            this.balanceType = balanceType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<ContentNode> getChildren() {
            return children;
        }

        public void setChildren(List<ContentNode> children) {
            this.children = children;
        }

        @CircleState
        public int getCircleState() {
            return circleState;
        }

        public void setCircleState(@CircleState int circleState) {
            this.circleState = circleState;
        }
    }
}
