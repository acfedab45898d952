/*
 * Lets the user either start adding a direct debit card or remove the current one, depending on
 * the DirectDebitCardModel passed in its arguments. With a card, the card layout is shown in
 * change state and submit asks for confirmation before AddOrViewCreditCardPresenter cancels the
 * direct debit services; without one, the description shows and submit opens the bank page
 * activity. The presenter reports back through the AddOrViewCreditCardView callbacks, which toggle
 * a loader and show result dialogs. While started, the fragment is registered on the default
 * EventBus, so an OnChangeButtonClickedEvent also opens the bank page.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.direct_debit.BankPageWithGetUrlActivity;
import com.telrira.mygeocell.analytics.AnalyticsHelper;
import com.telrira.mygeocell.analytics.IHitEvent;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.OnChangeButtonClickedEvent;
import com.telrira.mygeocell.events.OnRefreshSticky;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;
import com.telrira.mygeocell.presenters.direct_debit.AddOrViewCreditCardPresenter;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitCardModel;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.DialogActionFinishedListener;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.text.CTextBasic;
import com.telrira.mygeocell.views.direct_debit.AddOrViewCreditCardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddOrViewCreditCardFragment extends BaseFragment implements AddOrViewCreditCardView {

    /**
     * Bundle key shared by createInstance, which writes the model, and onCreateView, which reads
     * it back.
     */
    private static final String DIRECT_DEBIT_CARD_MODEL = "directDebitCardModel";

    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.descriptionContainer)
    View descriptionContainer;
    @BindView(R.id.directDebitCardLayout)
    DirectDebitCardLayout directDebitCardLayout;
    @BindView(R.id.submit_button)
    CTextBasic submitButton;
    @BindView(R.id.loaderDialog)
    View loaderDialog;

    private AddOrViewCreditCardPresenter presenter;
    private DirectDebitCardModel model;


    @Override
    public void setFragmentTag() {
        fragmentTag = "AddOrViewCreditCardFragment";
    }

    /**
     * model may be null; onCreateView then shows the no-card state.
     */
    public static AddOrViewCreditCardFragment createInstance(DirectDebitCardModel model) {
        AddOrViewCreditCardFragment fragment = new AddOrViewCreditCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DIRECT_DEBIT_CARD_MODEL, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_or_view_credit_card, container, false);
        ButterKnife.bind(this, view);
        // Arguments are only set by createInstance, so the fragment must be built through it.
        model = (DirectDebitCardModel) getArguments().getSerializable(DIRECT_DEBIT_CARD_MODEL);
        presenter = new AddOrViewCreditCardPresenter(getContext(), this);
        // A null model counts as having no card.
        setViews(model != null && model.isHasCard());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which the default EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the fragment is stopped are not delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setViews(boolean isHasCard) {
        if (isHasCard) {
            descriptionContainer.setVisibility(View.GONE);
            // The argument model itself is changed to CHANGE state before the card layout receives
            // it.
            model.setCardState(DirectDebitCardLayout.CardState.CHANGE);
            directDebitCardLayout.setModel(model);
            directDebitCardLayout.setVisibility(View.VISIBLE);
            // The button keeps its click handler; only its background and text change, and
            // onSubmitClicked makes the same hasCard check to pick the removal path.
            submitButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_corner_rectangle_disable));
            submitButton.setText(getString(R.string.remove_credit_card));
        } else {
            descriptionContainer.setVisibility(View.VISIBLE);
            directDebitCardLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.submit_button)
    public void onSubmitClicked() {
        if (model != null && model.isHasCard()) {
            TwoChoiceDialogFragment fragment = TwoChoiceDialogFragment.createInstance(getContext().getString(R.string.do_you_want_to_make_this_operation), getContext().getString(R.string.yes), getContext().getString(R.string.no), null);
            fragment.setListener(new OnDialogOptionSelectedListener() {
                @Override
                public void onPositiveClick() {
                    presenter.cancelAllDirectDebitServices();
                }

                @Override
                public void onNegativeClick() {

                }
            });
            fragment.show(getFragmentManager());
        } else {
            startActivity(BankPageWithGetUrlActivity.createIntent(getContext()));
        }
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onChangeCLicked(final OnChangeButtonClickedEvent event) {
        startActivity(BankPageWithGetUrlActivity.createIntent(getContext()));
    }

    @Override
    public void onError(String error) {
        SingleChoiceDialogFragment.createInstance(error, false, null, false).show(getFragmentManager());
    }

    @Override
    public void onPreRequest() {
        // Paired with onPreResponse, so the loader covers the time the presenter's request is
        // running.
        loaderDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreResponse() {
        loaderDialog.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(DeleteDirectDebitResponseModel response) {
        SingleChoiceDialogFragment fragment;
        if (response.isSuccess()) {
            fragment = SingleChoiceDialogFragment.createInstance(
                    AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getSuccessMessages()), true, null, false
            );
            fragment.setListener(new DialogActionFinishedListener() {
                @Override
                public void onCancelClicked() {
                    // Posted sticky, so a subscriber that registers after this activity finishes
                    // still receives the refresh.
                    EventBus.getDefault().postSticky(new OnRefreshSticky());
                    getActivity().finish();
                }
            });
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(
                    IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent.EventCategory.ACCOUNT_TYPE,
                            IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE,
                            IHitEvent.EventCategory.ACCOUNT_METHOD),
                    IHitEvent.EventAction.SUCCESS_DIRECT_DEBIT_SERVICES_DEACTIVATION,
                    null));
        } else {
            fragment = SingleChoiceDialogFragment
                    .createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(),
                            response.getFailureMessages()), false, null, false);
        }
        fragment.show(getFragmentManager());
    }

}
