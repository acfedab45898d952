/*
 * Popup that lets the user choose between a one-time and a renewable purchase of the service held
 * in the wrapper argument. onCreateView reads the wrapper and asks RenewableOrNotPresenter to
 * check the button states, and applyButtonStates shows or hides each button. It also fills the
 * title and description from the service description. Button clicks go to the presenter, and its
 * success callbacks post RenewableOrNotOneTimeClickEvent or RenewableOrNotRenewableClickEvent over
 * EventBus.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.new_popups.events.RenewableOrNotOneTimeClickEvent;
import com.telrira.mygeocell.new_popups.events.RenewableOrNotRenewableClickEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.RenewableOrNotPresenter;
import com.telrira.mygeocell.new_popups.views.RenewableOrNotView;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.view.ButtonWithLoader;

import org.greenrobot.eventbus.EventBus;

public class RenewableOrNotFragment extends BasePopupFragment implements RenewableOrNotView {

    private static String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.renewableButton)
    ButtonWithLoader renewableButton;
    @BindView(R.id.oneTimeButton)
    Button oneTimeButton;
    private RenewableOrNotPresenter presenter;
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;

    /**
     * The wrapper must be supplied, because onCreateView reads it back and uses it directly.
     */
    public static RenewableOrNotFragment createInstance(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        RenewableOrNotFragment fragment = new RenewableOrNotFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SERVICE_CODE_TYPE_WRAPPER, serviceCodeTypeWrapper);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_renewable_or_not, container, false);
        // A failure while binding or reading the arguments skips the rest of the block and posts
        // an OnServerErrorEvent, but the view is still returned.
        try {
            ButterKnife.bind(this, v);
            serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            presenter = new RenewableOrNotPresenter(getContext(), this);
            presenter.checkButtonsState(serviceCodeTypeWrapper);
            ServiceDescription serviceDescription = serviceCodeTypeWrapper.getServiceDescription();
            // Without a service description both text views keep their layout text; otherwise each
            // title goes through AppUtils.setTextOrHide.
            if (serviceDescription != null) {
                AppUtils.setTextOrHide(titleTextView, serviceDescription.getTitle1());
                AppUtils.setTextOrHide(descriptionTextView, serviceDescription.getTitle2());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));

        }
        return v;
    }

    @Override
    public void applyButtonStates(boolean oneTimeButtonState, boolean renewableButtonState) {
        // Both flags work the same way, even though they are written in opposite forms: true shows
        // the button and false removes it from the layout.
        oneTimeButton.setVisibility(oneTimeButtonState ? View.VISIBLE : View.GONE);
        renewableButton.setVisibility(!renewableButtonState ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPreRequest() {
    }

    @Override
    public void onPreResponse() {
    }

    @Override
    public void onSuccessOneTime() {
        // Posted after the one-time choice succeeds and carries true; the renewable success path
        // posts its own event with false.
        EventBus.getDefault().post(new RenewableOrNotOneTimeClickEvent(true));

    }

    @Override
    public void onError(String message) {
        showToast("error");
    }

    @Override
    public void onSuccess(Object object) {
        // The result object is not inspected, so any success posts the renewable event.
        EventBus.getDefault().post(new RenewableOrNotRenewableClickEvent(false));
    }

    @OnClick(R.id.renewableButton)
    public void onRenewableClick() {
        presenter.renewableClick();
    }

    @OnClick(R.id.oneTimeButton)
    public void onOneTimeClick() {
        presenter.oneTimeClick();
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.BUY_ONETIME_OR_PROLONGABLE;
    }
}
