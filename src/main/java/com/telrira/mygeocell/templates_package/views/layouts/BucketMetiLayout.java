/*
 * Fills a package card from a BucketMetiModel and turns its single button into buy, turn-off,
 * choose or remove depending on the node action type. A ContentNode is first converted to the
 * model; setModel then writes the icon, the duration and price lines and three label/value rows,
 * and picks the button text and background. A button click either posts a direct-debit event or,
 * for buy and turn-off, opens a popup carrying all model fields, asking for confirmation first
 * when turning off. setModel must run before the button is clicked, since the click reads model.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiModel;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.OnBucketMetiForDirectDebitChosenEvent;
import com.telrira.mygeocell.events.OnBucketMetiForDirectDebitRemovedEvent;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.new_popups.models.BucketMetiServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class BucketMetiLayout extends BaseLayout {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.durationTextView)
    TextView durationTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.localNetworkTextView)
    TextView localNetworkTextView;
    @BindView(R.id.localNetworkValueTextView)
    TextView localNetworkValueTextView;
    @BindView(R.id.internetTextView)
    TextView internetTextView;
    @BindView(R.id.internetValueTextView)
    TextView internetValueTextView;
    @BindView(R.id.smsTextView)
    TextView smsTextView;
    @BindView(R.id.smsValueTextView)
    TextView smsValueTextView;
    @BindView(R.id.buyButton)
    Button buyButton;
    @BindView(R.id.localNetworkView)
    View localNetworkView;
    @BindView(R.id.internetView)
    View internetView;
    @BindView(R.id.smsView)
    View smsView;


    /**
     * Set by setModel and read again on every button click.
     */
    private BucketMetiModel model;
    private View view;

    /**
     * True only after a BUY model is shown; it is passed to the popup and decides whether a click
     * asks for confirmation first.
     */
    private boolean setActive = false;

    public BucketMetiLayout(Context context) {
        super(context);
        init();
    }

    public BucketMetiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BucketMetiLayout(Context context, ContentNode contentNode) {
        super(context);
        init();
        // A null action type keeps whatever the conversion put in the model.
        setModel(contentNode, null);
    }

    private void init() {
        // Inflates straight into this layout and then binds the annotated fields against it; both
        // must happen before setModel touches any view.
        view = LayoutInflater.from(context).inflate(R.layout.layout_bucket_meti, this);
        ButterKnife.bind(this, view);
    }

    public void setModel(ContentNode contentNode, NodeActionType nodeActionType) {
        // A fresh model is built on each call, so nothing carries over from an earlier node.
        BucketMetiModel model = new BucketMetiModel();
        model.convert(contentNode, context);
        setModel(model, nodeActionType);
    }

    public void setModel(BucketMetiModel model, NodeActionType nodeActionType) {
        this.model = model;
        if (!requiredFieldsPresent(this.model)) {
            EventBus.getDefault().post(new OnErrorOccurredEvent());
            return;
        }

        // Hidden first so that any action type other than the four handled below leaves no button
        // on the card.
        buyButton.setVisibility(GONE);

        Picasso.get().load(this.model.getIconUrl()).into(imageView);
        setTextOrHide(durationTextView, this.model.getTitle1());
        // Each label and its value share one row view: title2 and title6 use localNetworkView,
        // title3 and title7 internetView, title4 and title8 smsView.
        setTextOrHide(localNetworkTextView, this.model.getTitle2(), localNetworkView);
        setTextOrHide(internetTextView, this.model.getTitle3(), internetView);
        setTextOrHide(smsTextView, this.model.getTitle4(), smsView);
        setTextOrHide(priceTextView, this.model.getTitle5());
        setTextOrHide(localNetworkValueTextView, this.model.getTitle6(), localNetworkView);
        setTextOrHide(internetValueTextView, this.model.getTitle7(), internetView);
        setTextOrHide(smsValueTextView, this.model.getTitle8(), smsView);

        // A non-null argument overrides the model's own type, and the model keeps it for later
        // clicks.
        if (nodeActionType != null) this.model.setNodeActionType(nodeActionType);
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
        } else if (this.model.getNodeActionType() == NodeActionType.DIRECT_DEBIT_ADD) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.choose_bucket);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle);
        } else if (this.model.getNodeActionType() == NodeActionType.DIRECT_DEBIT_REMOVE) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.remove_package);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
        }
    }

    @OnClick(R.id.buyButton)
    public void buyButtonClicked() {
        // Order matters: both direct-debit types are handled before setActive is consulted.
        if (model.getNodeActionType() == NodeActionType.DIRECT_DEBIT_ADD) {
            // Posted sticky so a subscriber that registers later still receives the chosen model;
            // the hosting context must be an Activity, which is then finished.
            EventBus.getDefault().postSticky(new OnBucketMetiForDirectDebitChosenEvent(model));
            ((Activity) context).finish();
        } else if (model.getNodeActionType() == NodeActionType.DIRECT_DEBIT_REMOVE) {
            EventBus.getDefault().post(new OnBucketMetiForDirectDebitRemovedEvent(model));
        } else if (!setActive) {
            // Turning off a package asks first; the dialog needs the context to be a BaseActivity,
            // and only the positive answer runs buttonAction.
            FragmentManager fm = ((BaseActivity) getContext()).getSupportFragmentManager();
            TwoChoiceDialogFragment mDialog = TwoChoiceDialogFragment.createInstance(getContext().getString(R.string.would_you_like_to_deactivate),
                    getContext().getString(R.string.yes), getContext().getString(R.string.no), new OnDialogOptionSelectedListener() {
                        @Override
                        public void onPositiveClick() {
                            buttonAction();
                        }

                        @Override
                        public void onNegativeClick() {
                            //nothing
                        }
                    });
            mDialog.show(fm);
        } else {
            // Buying goes straight to the popup without a prompt.
            buttonAction();
        }
    }

    private void buttonAction() {
        // Packs the service codes, the description, setActive, all eight titles and the icon url
        // into one wrapper that the popup page receives.
        BucketMetiServiceCodeTypeWrapper wrapper = new BucketMetiServiceCodeTypeWrapper(model.getServiceCodeTypes(),
                model.getServiceDescription(), setActive, model.getTitle1(), model.getTitle2(),
                model.getTitle3(), model.getTitle4(), model.getTitle5(),
                model.getTitle6(), model.getTitle7(), model.getTitle8(), model.getIconUrl());

        context.startActivity(PopupActivity.createIntent(context, StartPageType.BUCKET_METI, wrapper));
    }

    private boolean requiredFieldsPresent(BucketMetiModel model) {
        return true;
    }

}
