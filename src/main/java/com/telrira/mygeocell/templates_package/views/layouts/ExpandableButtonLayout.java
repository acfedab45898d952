/*
 * Shows a package row with a title, a price, an expandable description and a buy or turn-off
 * button, filled from a ContentNode through ExpandableToggleModel. The more control toggles the
 * ExpandableLayout and flips a local expanded flag, which drives the label text and a 180-degree
 * arrow rotation. The node's action type sets setActive. BUY makes the button start the popup flow
 * directly, while CANCELABLE first asks for confirmation in a TwoChoiceDialogFragment. Both paths
 * end in buttonAction, which opens PopupActivity with the service codes, the description and
 * setActive.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.templates_package.models.ExpandableToggleModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandableButtonLayout extends BaseLayout {

    /**
     * Starts false and is flipped on each more tap, together with toggle. It stays in step with
     * the layout only if nothing else expands or collapses it.
     */
    private boolean expanded = false;
    private int viewHeight;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.moreTextView)
    TextView moreTextView;
    @BindView(R.id.moreView)
    View moreView;
    @BindView(R.id.moreImageView)
    ImageView moreImageView;
    @BindView(R.id.buyButton)
    Button buyButton;
    @BindView(R.id.expandedView)
    ExpandableLayout expandedView;
    @BindView(R.id.moreInfoView)
    LinearLayout moreInfoView;
    @BindView(R.id.expandedTextView)
    TextView expandedTextView;

    private ExpandableToggleModel model;
    /**
     * setModel sets this only for BUY (true) and CANCELABLE (false); any other type leaves the
     * earlier value, which is false on a fresh view. It decides whether a confirmation is shown
     * and is passed into the popup wrapper.
     */
    private boolean setActive = false;
    /**
     * Kept from the constructor and used by moreInfoClicked and buttonAction to open screens.
     */
    private Context context;

    public ExpandableButtonLayout(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_expandable_button, this);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public ExpandableButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_expandable_button, this);
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public ExpandableButtonLayout(Context context, ContentNode node) {
        this(context);
        setModel(node);
    }

    /**
     * With no URL, the more-info link is hidden, and a null or empty third title also hides the
     * expander and its toggle. For action types other than BUY and CANCELABLE, the buy button
     * keeps its visibility from the layout file.
     */
    public void setModel(ContentNode node) {
        model = new ExpandableToggleModel();
        model.convert(node);
        setTextOrHide(titleTextView, model.getTitle1());
        setTextOrHide(priceTextView, model.getTitle2());
        if (model.getURL() == null) {
            moreInfoView.setVisibility(GONE);
            if (model.getTitle3() == null || model.getTitle3().equals("")) {
                expandedView.setVisibility(GONE);
                moreView.setVisibility(GONE);
            }
            // Turns literal backslash-n pairs in the text into real line breaks.
            if (model.getTitle3()!=null)
            setTextOrHide(expandedTextView, model.getTitle3().replace("\\n", "\n"));
        }
        setTextOrHide(expandedTextView, model.getTitle3());
        if (model.getNodeActionType() == NodeActionType.BUY) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.buy);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle);
            setActive = true;
        } else if (model.getNodeActionType() == NodeActionType.CANCELABLE) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.turn_off_package);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
            setActive = false;
        }
    }

    @OnClick(R.id.moreView)
    public void moreViewClicked() {
        expandedView.toggle(true);
        expanded = !expanded;
        changeStates();
    }

    /**
     * When expanded, the arrow turns to 180 degrees and the label reads less; when collapsed, it
     * returns to 0 and reads more. rotation sets an absolute angle over 100 ms, so repeated taps
     * alternate between the two positions instead of adding up.
     */
    private void changeStates() {
        float y = 0;
        if (expanded) {
            y = 180;
            moreTextView.setText(getContext().getString(R.string.less));
        } else {
            y = 0;
            moreTextView.setText(getContext().getString(R.string.more));
        }
        moreImageView.animate()
                .rotation(y)
                .setDuration(100)
                .start();
    }

    /**
     * Opens the URL through AppUtils.website and does nothing when the URL is null, the same case
     * in which setModel hides this view.
     */
    @OnClick(R.id.moreInfoView)
    public void moreInfoClicked() {
        if (model.getURL() != null)
            AppUtils.website(context, model.getURL());
    }

    /**
     * The deactivate path casts the context to BaseActivity to get its fragment manager, so in
     * that case the view must be hosted by a BaseActivity. Choosing no in the dialog does nothing.
     */
    @OnClick(R.id.buyButton)
    public void buyButtonClicked() {
        if (!setActive) {
            FragmentManager fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();

            TwoChoiceDialogFragment.createInstance(getContext().getString(R.string.would_you_like_to_deactivate), getContext().getString(R.string.yes),
                    getContext().getString(R.string.no),
                    new OnDialogOptionSelectedListener() {
                        @Override
                        public void onPositiveClick() {
                            buttonAction();
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    }).show(fragmentManager);
        } else {
            buttonAction();
        }
    }

    /**
     * Wraps the service codes, the description and setActive, then opens PopupActivity at the
     * DEFAULT start page.
     */
    private void buttonAction() {
        ServiceCodeTypeWrapper serviceCodeTypeWrapper = new ServiceCodeTypeWrapper(model.getServiceCodeTypes(), model.getServiceDescription(), setActive);
        context.startActivity(PopupActivity.createIntent(context, StartPageType.DEFAULT, serviceCodeTypeWrapper));
    }
}
