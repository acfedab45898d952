/*
 * Shows a popup that lets the user choose between a one-time and a renewable purchase of a
 * service, filled from a ServiceCodeTypeWrapper in the fragment arguments. Clicks go to a
 * RenewableOrNotPresenter, which can hide either button through applyButtonStates and reports
 * results through onSuccessOneTime and onSuccess. When the wrapper is not marked chosen for me,
 * those callbacks post an EventBus event at once. When it is marked chosen for me, they may first
 * ask for confirmation in a TwoChoiceDialogFragment and post only on a positive answer. The
 * wrapper stored during creation is read again by those callbacks to make that choice.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.new_popups.events.BucketMetiRenewableOrNotOneTimeClickEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiRenewableOrNotRenewableClickEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.RenewableOrNotPresenter;
import com.telrira.mygeocell.new_popups.views.RenewableOrNotView;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.telrira.mygeocell.view.ButtonWithLoader;

import org.greenrobot.eventbus.EventBus;

public class BucketMetiRenewableOrNotFragment extends BasePopupFragment implements RenewableOrNotView {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.renewableButton)
    ButtonWithLoader renewableButton;
    @BindView(R.id.oneTimeButton)
    Button oneTimeButton;

    private RenewableOrNotPresenter presenter;
    /**
     * Bundle key that must match between createInstance and onCreateView.
     */
    private static String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";
    /**
     * Read by both success callbacks, which use it to choose between posting at once and asking
     * first.
     */
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;


    /**
     * Puts the wrapper into the arguments bundle so that it survives fragment recreation.
     */
    public static BucketMetiRenewableOrNotFragment createInstance(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        BucketMetiRenewableOrNotFragment fragment = new BucketMetiRenewableOrNotFragment();
        Bundle args = new Bundle();
        args.putSerializable(SERVICE_CODE_TYPE_WRAPPER, serviceCodeTypeWrapper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_renewable_or_not, container, false);
        try {
            // Binding sits inside the try here, so a missing view also becomes the generic error
            // event rather than an exception out of onCreateView.
            ButterKnife.bind(this, rootView);
            serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            // Created before the wrapper is used, so it exists even when the wrapper turns out to
            // be null.
            presenter = new RenewableOrNotPresenter(getContext(), this);
            // A null wrapper throws NullPointerException here; the catch turns it into an
            // OnServerErrorEvent.
            ServiceDescription serviceDescription = serviceCodeTypeWrapper.getServiceDescription();
            if (serviceDescription != null) {
                AppUtils.setTextOrHide(titleTextView, serviceDescription.getTitle1());
                AppUtils.setTextOrHide(descriptionTextView, serviceDescription.getTitle2());
            }
            // The renewable option is offered only for non-card purchases; for example, isWithCard
            // true hides renewableButton and leaves only the one-time button.
            if (!serviceCodeTypeWrapper.isWithCard()) {
                renewableButton.setVisibility(View.VISIBLE);
            } else {
                renewableButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return rootView;
    }

    @Override
    public void applyButtonStates(boolean oneTimeButtonEnabled, boolean renewableButtonEnabled) {
        // Called by the presenter after onCreateView, so it overrides the visibility set there.
        // For example, (true, false) shows only the one-time button.
        oneTimeButton.setVisibility(oneTimeButtonEnabled ? View.VISIBLE : View.GONE);
        renewableButton.setVisibility(renewableButtonEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onPreResponse() {

    }

    @Override
    public void onSuccessOneTime() {
        // There are three cases. Not chosen for me posts at once; chosen for me with a card also
        // posts at once; chosen for me without a card asks first and posts only on yes.
        if (!serviceCodeTypeWrapper.isChosenForMe()) {
            EventBus.getDefault().post(new BucketMetiRenewableOrNotOneTimeClickEvent(true));
        } else {
            if (serviceCodeTypeWrapper.isWithCard()) {
                EventBus.getDefault().post(new BucketMetiRenewableOrNotOneTimeClickEvent(true));
            } else {
                // The cast requires the host context to be a BaseActivity, whose support fragment
                // manager shows the confirmation dialog.
                FragmentManager fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
                TwoChoiceDialogFragment.createInstance(getContext().getString(R.string.would_you_like_to_activate), getContext().getString(R.string.yes), getContext().getString(R.string.no), new OnDialogOptionSelectedListener() {
                    @Override
                    public void onPositiveClick() {
                        EventBus.getDefault().post(new BucketMetiRenewableOrNotOneTimeClickEvent(true));
                    }

                    // Declining posts nothing, so the one-time flow does not continue from this
                    // popup.
                    @Override
                    public void onNegativeClick() {

                    }
                }).show(fragmentManager);
            }
        }
    }

    @Override
    public void onError(String message) {
        showToast("error");
    }

    @OnClick(R.id.renewableButton)
    public void onRenewableClick() {
        // Forwards to the presenter built in onCreateView; results come back through onSuccess,
        // onSuccessOneTime or onError.
        presenter.renewableClick();
    }

    @OnClick(R.id.oneTimeButton)
    public void onOneTimeClick() {
        presenter.oneTimeClick();
    }

    @Override
    public void onSuccess(Object object) {
        // Posts the renewable event with flag false: at once when not chosen for me, otherwise
        // only after a positive answer. Unlike the one-time path, the card flag is not consulted
        // here.
        if (!serviceCodeTypeWrapper.isChosenForMe()) {
            EventBus.getDefault().post(new BucketMetiRenewableOrNotRenewableClickEvent(false));
        } else {
            // Needs the same BaseActivity host as the one-time path to reach a FragmentManager for
            // the dialog.
            FragmentManager fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
            TwoChoiceDialogFragment.createInstance(getContext().getString(R.string.would_you_like_to_activate), getContext().getString(R.string.yes), getContext().getString(R.string.no), new OnDialogOptionSelectedListener() {
                @Override
                public void onPositiveClick() {
                    EventBus.getDefault().post(new BucketMetiRenewableOrNotRenewableClickEvent(false));
                }

                @Override
                public void onNegativeClick() {

                }
            }).show(fragmentManager);
        }
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.BUY_BUCKET_METI_ONETIME_OR_PROLONGABLE;
    }
}
