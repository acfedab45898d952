/*
 * Shows a direct-debit card row with a title, a card line, and either an arrow or tick image or a
 * change button, chosen by a CardState. A ContentNode is converted into a DirectDebitCardModel,
 * which is shown and also stored in the user information held by Settings. The model's state
 * decides which controls are visible. Tapping the change button posts an
 * OnChangeButtonClickedEvent on the default EventBus. Tapping the row opens
 * AddOrViewCreditCardActivity with the current model, except in the NONE or TICK state. init must
 * run before any setModel call, since setModel writes into the views that init looks up.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.direct_debit.AddOrViewCreditCardActivity;
import com.telrira.mygeocell.events.OnChangeButtonClickedEvent;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitCardModel;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.Settings;

import org.greenrobot.eventbus.EventBus;

public class DirectDebitCardLayout extends BaseLayout {

    TextView titleTextView;

    TextView cardTextView;

    ImageView arrowImageView;

    Button changeButton;

    private DirectDebitCardModel model;
    /**
     * Last state passed to setCardState; onArrowClicked reads it to decide whether a row tap does
     * anything.
     */
    private CardState cardState;

    public DirectDebitCardLayout(Context context) {
        super(context);
        init();
    }

    public DirectDebitCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Delegates to the one-argument constructor so the views are inflated before setModel fills
     * them.
     */
    public DirectDebitCardLayout(Context context, ContentNode node){
        this(context);
        setModel(node);
    }

    /**
     * Inflates the layout with this view as parent and caches its children. The whole row
     * (itemView) sends taps to onArrowClicked, and the change button sends its own taps to
     * onChangeButtonClicked.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_direct_debit_card, this);
        titleTextView = view.findViewById(R.id.titleTextView);
        cardTextView = view.findViewById(R.id.cardTextView);
        arrowImageView = view.findViewById(R.id.arrowImageView);
        changeButton = view.findViewById(R.id.changeButton);
        changeButton.setOnClickListener(v -> onChangeButtonClicked());
        view.findViewById(R.id.itemView).setOnClickListener(v -> onArrowClicked());
    }

    /**
     * Fills the two text lines through setTextOrHide, then applies the state carried by the model,
     * so control visibility always follows the model.
     */
    public void setModel(DirectDebitCardModel model) {
        this.model = model;
        this.setTextOrHide(titleTextView, this.model.getTitle1());
        this.setTextOrHide(cardTextView, this.model.getTitle2());
        setCardState(this.model.getCardState());
    }

    /**
     * ARROW, CHANGE and TICK each show exactly one of the image and the button; NONE, or any value
     * matching none of them, hides both. TICK also swaps the image to a tick and hides the title.
     * The other branches leave the image resource and the title visibility as they were.
     */
    public void setCardState(CardState cardState){
        this.cardState = cardState;
        if (cardState == CardState.ARROW){
            arrowImageView.setVisibility(VISIBLE);
            changeButton.setVisibility(GONE);
        }else if (cardState == CardState.CHANGE){
            arrowImageView.setVisibility(GONE);
            changeButton.setVisibility(VISIBLE);
        }else if (cardState == CardState.TICK){
            arrowImageView.setImageResource(R.drawable.ic_tick);
            arrowImageView.setVisibility(VISIBLE);
            changeButton.setVisibility(GONE);
            titleTextView.setVisibility(GONE);
        }else {
            arrowImageView.setVisibility(GONE);
            changeButton.setVisibility(GONE);
        }
    }

    public void onChangeButtonClicked() {
        EventBus.getDefault().post(new OnChangeButtonClickedEvent());
    }

    /**
     * Builds the model from the node and forces ARROW whatever state the node carried. It then
     * shows the model and stores the same instance in the user information held by Settings.
     */
    public void setModel(ContentNode contentNode) {
        DirectDebitCardModel model = new DirectDebitCardModel();
        model.convert(contentNode);
        model.setCardState(CardState.ARROW);
        setModel(model);
        Settings.getInstance().getUserInformation().setDirectDebitCardModel(model);
    }

    /**
     * In NONE or TICK the row is inert; in ARROW or CHANGE it opens the card screen with the
     * model.
     */
    public void onArrowClicked() {
        if (cardState == CardState.NONE || cardState == CardState.TICK)
            return;
        context.startActivity(AddOrViewCreditCardActivity.createIntent(context, model));
    }

    /**
     * ARROW shows the arrow and makes the row open the card screen. CHANGE shows the change
     * button. NONE hides both and leaves the row inert. TICK shows a tick and leaves the row
     * inert.
     */
    public enum CardState{
        ARROW, CHANGE, NONE, TICK
    }
}
