/*
 * Shows a two-line package row with a combined title, a duration line and an optional buy or
 * turn-off button, plus an empty state that replaces the content. setModel converts a ContentNode
 * into a TwoLinerButton1Model, builds the title and sets the button from the node's action type. A
 * buy tap then goes to an external listener if one is set. Otherwise, for a roaming service with
 * no country selected, it opens country selection; in the remaining cases it opens the service
 * popup, asking for confirmation first when the entry is a turn-off.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.activities.choose_country_activity.ChooseCountryActivity;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.helper.StickyEventsHelper;
import com.telrira.mygeocell.networks.model.ContentNode;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.templates_package.models.TwoLinerButton1Model;
import com.telrira.mygeocell.templates_package.views.layouts.base.BaseLayout;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;

public class TwoLinerButtonCMSLayout extends BaseLayout {
    @BindView(R.id.linearL)
    View linearL;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.durationTextView)
    TextView durationTextView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;
    @BindView(R.id.buyButton)
    Button buyButton;

    private TwoLinerButton1Model model;
    /**
     * True only after a BUY action type, false after CANCELABLE. It is unchanged for other types,
     * and it chooses between a direct launch and the confirmation dialog.
     */
    private boolean setActive = false;
    private boolean empty = false;
    private String emptyText;
    /**
     * When set, this takes over the buy tap completely and none of the built-in navigation runs.
     */
    private TwoLinerButtonListener listener;

    public TwoLinerButtonCMSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwoLinerButtonCMSLayout(Context context, ContentNode model) {
        super(context);
        init();
        setModel(model);
    }

    private void init() {
        // Inflates layout_two_liner_button into this view and binds the annotated fields. Both
        // constructors do this before any setModel call.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_two_liner_button, this);
        ButterKnife.bind(this, view);
    }

    public void setModel(ContentNode model) {
        // The button is hidden before converting. A node with neither BUY nor CANCELABLE therefore
        // ends with no button, while the model-only overload leaves visibility as it was.
        this.buyButton.setVisibility(GONE);
        this.model = new TwoLinerButton1Model();
        this.model.convert(model);
        setModel(this.model);
    }

    public void setModel(TwoLinerButton1Model model) {
        this.model = model;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The title reads "title1 - title2" with the second part in blue; null parts become empty
        // strings. For example, "Internet" and "5 GB" give "Internet - 5 GB" with "5 GB" coloured.
        // Two nulls give " - " with a zero-length span.
        builder.append(getTitleOrNull(model.getTitle1())).append(" - ");
        SpannableString str1 = new SpannableString(getTitleOrNull(model.getTitle2()));
        str1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), 0, getTitleOrNull(model.getTitle2()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(str1);

        titleTextView.setText(builder);
        setTextOrHide(durationTextView, getTitleOrNull(model.getTitle3()));

        if (this.model.getNodeActionType() == NodeActionType.BUY) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.buy);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle);
            setActive = true;
        } else if (this.model.getNodeActionType() == NodeActionType.CANCELABLE) {
            buyButton.setVisibility(VISIBLE);
            buyButton.setText(R.string.turn_off_package);
            buyButton.setBackgroundResource(R.drawable.rounded_corner_rectangle_disable);
            setActive = false;
        }
    }

    private String getTitleOrNull(String string) {
        // Returns an empty string for null, so the span length and append calls never see null.
        return string == null ? "" : string;
    }

    @OnClick(R.id.buyButton)
    void buyButtonClicked() {
        if (listener == null) {
            // For a roaming service with no country selected yet, the wrapper is passed to
            // ChooseCountryActivity under the "service" extra. No confirmation is asked in this
            // case, even for a turn-off.
            if (model.isRoaming() && !StickyEventsHelper.isCountrySelected()) {
                ServiceCodeTypeWrapper serviceWrapper = new ServiceCodeTypeWrapper(model.getServiceCodeTypes(), model.getServiceDescription(), setActive);
                Intent chooseCountryActivityIntent = new Intent(context, ChooseCountryActivity.class);
                chooseCountryActivityIntent.putExtra("service", serviceWrapper);
                context.startActivity(chooseCountryActivityIntent);
            } else {
                if (!setActive) {
                    // The fragment manager cast requires the view's context to be a BaseActivity.
                    // Only the positive choice runs buttonAction.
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
        } else listener.onBuyClicked();
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * INVISIBLE keeps the hidden view's space in the layout, so switching between the empty text
     * and the content does not resize the row.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        if (empty) {
            emptyTextView.setVisibility(VISIBLE);
            linearL.setVisibility(INVISIBLE);
        } else {
            emptyTextView.setVisibility(INVISIBLE);
            linearL.setVisibility(VISIBLE);
        }
    }

    /**
     * The text is stored and shown right away. It stays visible only while setEmpty(true) is in
     * effect.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        emptyTextView.setText(emptyText);
    }

    private void buttonAction() {
        // Starts PopupActivity at the default start page with the model's service codes,
        // description and the current setActive flag.
        ServiceCodeTypeWrapper serviceWrapper = new ServiceCodeTypeWrapper(model.getServiceCodeTypes(), model.getServiceDescription(), setActive);
        context.startActivity(PopupActivity.createIntent(context, StartPageType.DEFAULT, serviceWrapper));
    }

    public void setListener(TwoLinerButtonListener listener) {
        this.listener = listener;
    }


    /**
     * Callback that replaces the default buy handling once it is registered through setListener.
     */
    public interface TwoLinerButtonListener {
        void onBuyClicked();
    }
}
