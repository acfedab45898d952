/*
 * Shows a popup that offers to pay for a service from the account balance or by card, filled from
 * a ServiceCodeTypeWrapper in the fragment arguments. It has no presenter: each button posts its
 * own EventBus event with flag true, and the subscriber carries on with the purchase. Setup
 * failures are caught and reported as an OnServerErrorEvent.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.new_popups.events.BuyWithBalanceClickEvent;
import com.telrira.mygeocell.new_popups.events.BuyWithCardClickEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.view.ButtonWithLoader;

import org.greenrobot.eventbus.EventBus;

public class BuyWithBalanceOrCardFragment extends BasePopupFragment {

    /**
     * Bundle key shared by createInstance and onCreateView.
     */
    private static String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";
    @BindView(R.id.buyWithBalanceButton)
    ButtonWithLoader buyWithBalanceButton;
    @BindView(R.id.buyWithCardButton)
    Button buyWithCardButton;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;

    /**
     * Read only during onCreateView, to fill the texts and decide whether the card button shows.
     */
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;

    /**
     * Wraps the service data in the arguments bundle so that it is available again if the
     * framework recreates the fragment.
     */
    public static BuyWithBalanceOrCardFragment createInstance(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        BuyWithBalanceOrCardFragment fragment = new BuyWithBalanceOrCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(SERVICE_CODE_TYPE_WRAPPER, serviceCodeTypeWrapper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_buy_with_balance_or_card, container, false);
        // Bound outside the try, so a missing view id propagates out of onCreateView rather than
        // posting an error event.
        ButterKnife.bind(this, rootView);
        try {
            // A null arguments bundle throws here and is caught below, posting the generic error.
            serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            // A null wrapper leaves the layout as inflated, with both buttons in place, and posts
            // no error.
            if (serviceCodeTypeWrapper != null) {
                ServiceDescription serviceDescription = serviceCodeTypeWrapper.getServiceDescription();
                if (serviceDescription != null) {
                    AppUtils.setTextOrHide(titleTextView, serviceDescription.getTitle1());
                    AppUtils.setTextOrHide(descriptionTextView, serviceDescription.getTitle2());
                }
                // The card button is only ever hidden here; when card purchase is allowed, it
                // keeps the visibility it was inflated with.
                if (!serviceCodeTypeWrapper.canBeBoughtByCard()) {
                    buyWithCardButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return rootView;
    }

    @OnClick(R.id.buyWithBalanceButton)
    public void onPrimaryClick() {
        // Posts without consulting the wrapper, so the click still works even if setup failed.
        EventBus.getDefault().post(new BuyWithBalanceClickEvent(true));
    }

    @OnClick(R.id.buyWithCardButton)
    public void onSecondaryClick() {
        // Posts the card choice; the subscriber decides how the card payment proceeds.
        EventBus.getDefault().post(new BuyWithCardClickEvent(true));
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.BUY_FOR_MYSELF_OR_FOR_OTHER;
    }
}
