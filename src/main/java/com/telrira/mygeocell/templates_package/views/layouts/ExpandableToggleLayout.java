/*
 * Shows one toggleable service as a row with a title, a price, an on/off switch and a collapsible
 * detail section, filled from a ContentNode through ExpandableToggleModel. setModel decides which
 * parts appear: a URL keeps the link row, and detail text keeps the expand control. Tapping the
 * more control flips the section together with the local expanded flag, which drives the label and
 * the arrow. Tapping the switch asks for confirmation in a two-choice dialog; yes hands the
 * requested state to PopupActivity, and no puts the switch back. Both the dialog and the popup
 * cast the context to BaseActivity, so the host must be one.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.ServiceCodeType;
import com.telrira.mygeocell.networks.model.ServiceState;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.templates_package.models.ExpandableToggleModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ExpandableToggleLayout extends BaseLayout {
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
    @BindView(R.id.switchButton)
    SwitchCompat switchButton;
    @BindView(R.id.expandedView)
    ExpandableLayout expandedView;
    @BindView(R.id.moreInfoView)
    LinearLayout moreInfoView;
    @BindView(R.id.expandedTextView)
    TextView expandedTextView;
    /**
     * Tracks the section separately from expandedView, so it matches the section only while the
     * section starts collapsed, as this false value assumes.
     */
    private boolean expanded = false;
    private int viewHeight;
    private ExpandableToggleModel model;
    private Context context;

    public ExpandableToggleLayout(Context context) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_expandable_toggle, this));
        this.context = context;
    }

    public ExpandableToggleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_expandable_toggle, this));
        this.context = context;
    }

    public ExpandableToggleLayout(Context context, ContentNode contentNode) {
        this(context);
        setModel(contentNode);
    }

    /**
     * Builds a fresh model on every call. moreInfoView, expandedView and moreView are only ever
     * set to GONE here, so a reused layout keeps them hidden for later nodes.
     */
    public void setModel(ContentNode contentNode) {
        model = new ExpandableToggleModel();
        model.convert(contentNode);

        setTextOrHide(titleTextView, model.getTitle1());
        setTextOrHide(priceTextView, model.getTitle2());

        switchButton.setChecked(model.getServiceState() == ServiceState.ACTIVE);

        // With no URL, the link row goes and title3 decides whether the expand control stays. A
        // two-character backslash-n sequence in title3 becomes a real line break, so text typed as
        // Line1, backslash, n, Line2 shows on two lines.
        if (model.getURL() == null) {
            moreInfoView.setVisibility(GONE);

            if (model.getTitle3() == null || model.getTitle3().equals("")) {
                expandedView.setVisibility(GONE);
                moreView.setVisibility(GONE);
            }

            if (model.getTitle3() != null) {
                setTextOrHide(expandedTextView, model.getTitle3().replace("\\n", "\n"));
            }
        }

        // Raw title3 text is set only when the branch above did not already set the text with
        // converted newlines.
        if (model.getURL() != null || model.getTitle3() == null) {
            setTextOrHide(expandedTextView, model.getTitle3());
        }
    }


    @OnClick(R.id.moreView)
    public void moreViewClicked() {
        expandedView.toggle(true);

        expanded = !expanded;

        changeStates();
    }

    /**
     * Expanded shows the less text and turns the arrow to 180 degrees, and collapsed shows more
     * and turns it back to 0, each over 100 ms. The rotation is absolute, so repeated taps
     * alternate between the two angles instead of adding up.
     */
    private void changeStates() {
        int degrees = 0;

        if (expanded) {
            moreTextView.setText(getContext().getString(R.string.less));
            degrees = 180;
        } else {
            moreTextView.setText(getContext().getString(R.string.more));
        }

        moreImageView.animate().rotation(degrees).setDuration(100).start();
    }

    @OnClick(R.id.moreInfoView)
    public void moreInfoClicked() {
        if (model.getURL() != null) {
            AppUtils.website(context, model.getURL());
        }
    }

    @OnClick(R.id.switchButton)
    void switchChanged() {
        // This is bound as a click, not as a checked-change listener, so the switch already shows
        // its new position and isChecked gives the state the user asked for.
        boolean setActive = switchButton.isChecked();

        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        TwoChoiceDialogFragment
                .createInstance(getContext().getString(setActive ? R.string.would_you_like_to_activate : R.string.would_you_like_to_deactivate),
                        getContext().getString(R.string.yes),
                        getContext().getString(R.string.no),
                        new OnDialogOptionSelectedListener() {
                            @Override
                            public void onPositiveClick() {
                                // get(0) needs a non-empty list of service code types; an empty
                                // list throws IndexOutOfBoundsException before any popup starts.
                                ServiceCodeType serviceCodeType = model.getServiceCodeTypes().get(0);

                                // The wrapper carries every service code type, the description and
                                // the requested state, and request code 1449 lets the host
                                // activity match the result to this launch.
                                ServiceCodeTypeWrapper serviceCodeTypeWrapper = new ServiceCodeTypeWrapper(model.getServiceCodeTypes(), model.getServiceDescription(), setActive);

                                ((BaseActivity) context).startActivityForResult(PopupActivity.createIntent(context, StartPageType.EXPANDABLE_TOGGLE, serviceCodeTypeWrapper)
                                        , 1449);
                            }

                            @Override
                            public void onNegativeClick() {
                                // Declining puts the switch back to its earlier position. toggle
                                // changes the checked state without a click, so this handler is
                                // not entered again.
                                switchButton.toggle();
                            }
                        }).show(fragmentManager);
    }


}
