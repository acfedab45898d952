/*
 * Renders one unlimited-package content node. setModel converts the node, fills the texts, builds
 * the preview rows and sets up the action button. The two click handlers either expand all rows or
 * open the purchase popup. The setActive flag is decided in setModel and then read by the button
 * text, the click handler and the wrapper sent to the popup, so setModel must run before any
 * click.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.telrira.mygeocell.templates_package.models.UnlimitedPackageChildModel;
import com.telrira.mygeocell.templates_package.models.UnlimitedPackageModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;

import java.util.List;

/**
 * Unlimited package card: titles, description, a table of rows of which only the preview count
 * shows until "show full" is tapped, and a buy or turn-off button.
 */
public class UnlimitedPackageLayout extends BaseLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.subTitleTextView)
    TextView subTitleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.moreTextView)
    TextView moreTextView;
    @BindView(R.id.buyButton)
    Button buyButton;

    /**
     * Replaced on every setModel call; the row and button handlers always read the latest one.
     */
    private UnlimitedPackageModel model;
    /**
     * Set true only for BUY and false only for CANCELABLE. Any other action leaves the value from
     * the previous setModel call, since neither branch runs.
     */
    private boolean setActive = false;

    public UnlimitedPackageLayout(Context context) {
        super(context);
        init();
    }

    public UnlimitedPackageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates the layout into this view itself, so the bound fields exist before setModel is
        // called.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_unlimited_package, this);
        ButterKnife.bind(this, view);
    }

    public void setModel(ContentNode contentNode) {
        model = new UnlimitedPackageModel();
        // When conversion fails, the views keep whatever they showed before; nothing is hidden or
        // cleared.
        if (!model.convert(contentNode)) return;
        setTextOrHide(titleTextView, model.getTitle1());
        setTextOrHide(subTitleTextView, model.getTitle2());
        setTextOrHide(descriptionTextView, model.getDescription());
        // Starts at the preview count; a null preview count shows every row at once.
        showRows(model.getPreviewCount());

        if (model.getNodeActionType() == NodeActionType.BUY) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle);
            setActive = true;
        } else if (model.getNodeActionType() == NodeActionType.CANCELABLE) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
            setActive = false;
        } else {
            buyButton.setVisibility(GONE);
        }
        // A title from the node wins; otherwise the text follows setActive, so a node with neither
        // action still gets text on a hidden button.
        if (model.getNodeActionTitle() != null) {
            buyButton.setText(model.getNodeActionTitle());
        } else {
            buyButton.setText(setActive ? R.string.buy_package : R.string.turn_off_package);
        }
    }

    /**
     * A null count shows every row.
     */
    private void showRows(Integer count) {
        // Cleared first so that a second call, as from the more link, does not add the rows twice.
        linearLayout.removeAllViews();
        List<UnlimitedPackageChildModel> rows = model.getUnlimitedPackageChildModels();
        // Example: with 5 rows, a count of 2 shows 2 rows and reveals the more link; a count of 9
        // is clamped to 5 and hides it.
        int shown = count == null ? rows.size() : Math.min(count, rows.size());
        for (int i = 0; i < shown; i++) {
            UnlimitedPackageChildLayout row = new UnlimitedPackageChildLayout(context);
            row.setModel(rows.get(i));
            linearLayout.addView(row);
        }
        if (shown < rows.size()) {
            moreTextView.setVisibility(VISIBLE);
            // The node's preview text is used when present, otherwise the generic more string.
            moreTextView.setText(model.getPreviewText() != null ? model.getPreviewText() : context.getString(R.string.more));
        } else {
            moreTextView.setVisibility(GONE);
        }
    }

    @OnClick(R.id.moreTextView)
    public void onMoreClicked() {
        showRows(null);
    }

    @OnClick(R.id.buyButton)
    public void onBuyButtonClicked() {
        // An inactive button means turning the package off, so the user confirms first; the
        // negative choice does nothing.
        if (!setActive) {
            // Requires the view's context to be a BaseActivity; any other context throws
            // ClassCastException here.
            FragmentManager fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
            TwoChoiceDialogFragment.createInstance(getContext().getString(R.string.would_you_like_to_deactivate),
                    getContext().getString(R.string.yes),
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
        } else buttonAction();
    }

    private void buttonAction() {
        // Passes the service codes, the description and setActive to the popup, which always opens
        // at the DEFAULT start page.
        ServiceCodeTypeWrapper serviceWrapper = new ServiceCodeTypeWrapper(model.getServiceCodeTypes(), model.getServiceDescription(), setActive);
        context.startActivity(PopupActivity.createIntent(context, StartPageType.DEFAULT, serviceWrapper));
    }
}
