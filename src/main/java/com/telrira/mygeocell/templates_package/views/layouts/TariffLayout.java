/*
 * Shows one tariff entry built from a ContentNode. setModel turns the node into a TariffModel and
 * sets the buy or turn-off button from the node's action type. It then fills the title, subtitle,
 * price and expandable text, and appends a TariffChildLayout row for each matching child node.
 * Click handlers read the model and setActive that setModel stores, so setModel must run before
 * any click: the more row opens or closes the expandable section, the more-info row opens the
 * model's URL, and the buy button launches the service popup, asking for confirmation first when
 * the entry is a turn-off.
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
import com.telrira.mygeocell.networks.model.RendererType;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.templates_package.models.TariffModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TariffLayout extends BaseLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.subTitleTextView)
    TextView subTitleTextView;
    @BindView(R.id.expandedTextView)
    TextView expandedTextView;
    @BindView(R.id.expandedView)
    ExpandableLayout expandedView;
    @BindView(R.id.moreInfoView)
    LinearLayout moreInfoView;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.moreView)
    LinearLayout moreView;
    @BindView(R.id.moreTextView)
    TextView moreTextView;
    @BindView(R.id.moreImageView)
    ImageView moreImageView;
    @BindView(R.id.buyButton)
    Button buyButton;

    private Context context;
    /**
     * Tracks whether expandedView is open. It starts false and moreViewClicked flips it on each
     * tap, so the label and arrow follow the number of toggles.
     */
    private boolean expanded = false;
    private int viewHeight = 0;
    private TariffModel model;
    /**
     * True only after setModel sees NodeActionType.BUY, false after CANCELABLE. For any other
     * action type it keeps its earlier value, which is false on a fresh view. It decides whether a
     * buy tap needs confirmation, and it is passed into the ServiceCodeTypeWrapper.
     */
    private boolean setActive = false;

    /**
     * Inflates layout_tariff into this view and binds the annotated fields. This must happen
     * before setModel, which writes to those views.
     */
    public TariffLayout(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tariff, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Same inflate and bind as the one-argument constructor, for inflation from XML with
     * attributes.
     */
    public TariffLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tariff, this);
        ButterKnife.bind(this, view);
    }


    /**
     * Builds and binds the views through the one-argument constructor, then fills them from the
     * node in one step.
     */
    public TariffLayout(Context context, ContentNode model, boolean moreHidden) {
        this(context);
        setModel(model, moreHidden);
    }

    /**
     * A node whose action type is neither BUY nor CANCELABLE leaves buyButton's visibility, text
     * and background as they were.
     */
    public void setModel(ContentNode model, boolean moreHidden) {
        this.model = new TariffModel();
        this.model.convert(model);
        if (this.model.getNodeActionType() == NodeActionType.BUY) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.buy_package);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle);
            setActive = true;
        } else if (this.model.getNodeActionType() == NodeActionType.CANCELABLE) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.turn_off_package);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
            setActive = false;
        }
        titleTextView.setTypeface(AppUtils.getFont(context, 0));
        setTextOrHide(titleTextView, this.model.getTitle1());
        setTextOrHide(subTitleTextView, this.model.getTitle2());
        setTextOrHide(priceTextView, this.model.getTitle3());
        if (this.model.getTitle4() != null) {
            // Turns each literal two-character backslash-n in the text into a real line break. For
            // example, a stored "Calls\nSMS" becomes two lines.
            setTextOrHide(expandedTextView, this.model.getTitle4().replace("\\n", "\n"));
        } else expandedTextView.setVisibility(GONE);
        // The more row is hidden when moreHidden is false, so passing true is what keeps it
        // visible.
        if (!moreHidden) moreView.setVisibility(GONE);
        // Children are read from the raw ContentNode parameter, not from the converted
        // TariffModel.
        List<ContentNode> contentNodeList = model.getChildren();
        if (contentNodeList != null)
            for (ContentNode contentNode : contentNodeList) {
                // Only children whose renderer type equals one of the two tariff sub-renderer
                // values become rows; all others are skipped. Rows are added to linearLayout
                // without removing earlier ones, so each setModel call appends its own set.
                if (contentNode.getRendererType() == RendererType.TARIFF_SUB_RENDERER_SIMPLE.getValue() || contentNode.getRendererType() == RendererType.TARIFF_SUB_RENDERER_EXPANDABLE.getValue()) {
                    TariffChildLayout tariffChildLayout = new TariffChildLayout(context, contentNode);
                    linearLayout.addView(tariffChildLayout);
                }
            }
        // With no URL, the more-info row is hidden. If the expandable text is also null or empty,
        // the expandable section and the more row are hidden too. When a URL is present, both stay
        // visible even with empty text.
        if (this.model.getUrl() == null) {
            moreInfoView.setVisibility(GONE);
            if (this.model.getTitle4() == null || this.model.getTitle4().equals("")) {
                expandedView.setVisibility(GONE);
                moreView.setVisibility(GONE);
            }
        }
    }

    /**
     * Hides the view for null or empty text. Otherwise it makes the view visible and sets the text
     * returned by AppUtils.getHtmlText.
     */
    private void setTextHtmlOrHide(TextView textView, String text) {
        if (text == null || text.equals("")) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(AppUtils.getHtmlText(text));
        }
    }

    @OnClick(R.id.moreView)
    public void moreViewClicked() {
        // Toggles the section first, then flips the flag and refreshes the label and arrow to
        // match.
        expandedView.toggle(true);
        expanded = !expanded;
        changeStates();
    }

    private void changeStates() {
        int rotation = 0;
        if (expanded) {
            // Open state: the arrow turns 180 degrees and the label reads "less". Closed state:
            // the arrow returns to 0 and the label reads "more". Each turn animates over 100 ms.
            rotation = 180;
            moreTextView.setText(getContext().getString(R.string.less));
        } else {
            rotation = 0;
            moreTextView.setText(getContext().getString(R.string.more));
        }
        moreImageView.animate().rotation(rotation).setDuration(100).start();
    }


    @OnClick(R.id.moreInfoView)
    public void moreInfoClicked() {
        // The null check covers taps even though setModel already hides this row when there is no
        // URL.
        if (model.getUrl() != null)
            AppUtils.website(context, model.getUrl());
    }

    @OnClick(R.id.buyButton)
    public void onBuyButtonClicked() {
        // A turn-off entry needs a yes/no confirmation. Only the positive choice runs
        // buttonAction, and the negative choice does nothing. The cast needs the view's context to
        // be a BaseActivity; any other context throws ClassCastException here.
        if (!setActive) {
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
        // Packs the model's service codes, its description and setActive into the wrapper.
        // PopupActivity then opens at the default start page with the same buy or turn-off flag.
        ServiceCodeTypeWrapper serviceWrapper = new ServiceCodeTypeWrapper(model.getServiceCodeTypes(), model.getServiceDescription(), setActive);
        context.startActivity(PopupActivity.createIntent(context, StartPageType.DEFAULT, serviceWrapper));
    }
}
