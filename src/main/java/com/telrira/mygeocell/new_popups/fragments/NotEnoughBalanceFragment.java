/*
 * Shows the insufficient-balance popup for a FundsAreSufficientForServiceModel. It fills two text
 * lines from the model and shows the secondary button only when the model asks for it.
 * createInstance stores the model in the arguments under MODEL. onCreateView binds and fills the
 * views, then creates a NotEnoughBalancePresenter with this fragment as its view. Button clicks go
 * to the presenter, which answers through onSuccess or onSuccessSecondary; these post a
 * fill-balance or buy-with-card event, each with a true flag, on the default EventBus.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.new_popups.events.NotEnoughBalanceBuyWithCardEvent;
import com.telrira.mygeocell.new_popups.events.NotEnoughBalanceFIllBalanceEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.presenters.NotEnoughBalancePresenter;
import com.telrira.mygeocell.new_popups.views.NotEnoughBalanceView;
import com.telrira.mygeocell.view.ButtonWithLoader;

import org.greenrobot.eventbus.EventBus;

public class NotEnoughBalanceFragment extends BasePopupFragment implements NotEnoughBalanceView {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.recommendedPriceTextView)
    TextView recommendedPriceTextView;
    @BindView(R.id.primaryButton)
    ButtonWithLoader primaryButton;
    @BindView(R.id.secondaryButton)
    Button secondaryButton;

    private static final String MODEL = "model";

    private NotEnoughBalancePresenter presenter;

    private FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model;

    private static String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";

    /**
     * The model travels in the arguments Bundle, so the framework hands it back when the fragment
     * is recreated.
     */
    public static NotEnoughBalanceFragment createInstance(FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model) {
        NotEnoughBalanceFragment fragment = new NotEnoughBalanceFragment();
        Bundle args = new Bundle();
        args.putSerializable(MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.popup_not_enough_balance, container, false);
        try {

            ButterKnife.bind(this, inflate);
            // If the arguments are missing or hold another type, the rest of this block is skipped
            // and the catch posts an OnServerErrorEvent.
            model = (FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel) getArguments().getSerializable(MODEL);

            descriptionTextView.setText(model.getTitle1());
            recommendedPriceTextView.setText(model.getTitle2());

            // INVISIBLE rather than GONE keeps the button's space in the layout, so the other
            // views do not shift when it is hidden.
            secondaryButton.setVisibility(model.isShowSecondary() ? View.VISIBLE : View.INVISIBLE);

            // The presenter is created only after the views are filled, so it stays unset if any
            // earlier step throws.
            presenter = new NotEnoughBalancePresenter(getContext(), this);
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return inflate;
    }

    @Override
    public void onSuccess(Object data) {
        // The data argument is not used; subscribers learn which path was taken only from the
        // event type.
        EventBus.getDefault().post(new NotEnoughBalanceFIllBalanceEvent(true));
    }

    @Override
    public void onSuccessSecondary() {
        // Counterpart of onSuccess for the secondary action, posting the buy-with-card event
        // instead.
        EventBus.getDefault().post(new NotEnoughBalanceBuyWithCardEvent(true));
    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onError(String error) {
        showToast("error");
    }

    @Override
    public void onPreResponse() {

    }

    @OnClick(R.id.primaryButton)
    public void onPrimaryClick() {
        // Reached through the debounced listener set up in NotEnoughBalanceFragment_ViewBinding;
        // the decision itself is left to the presenter.
        presenter.primaryClick();
    }

    @OnClick(R.id.secondaryButton)
    public void onSecondaryClick() {
        presenter.secondaryClick();
    }

    @Override
    public IScreen getTrackingScreen() {
        // Analytics screen reported for this popup.
        return Screen.NOT_ENOUGH_BALANCE;
    }
}
