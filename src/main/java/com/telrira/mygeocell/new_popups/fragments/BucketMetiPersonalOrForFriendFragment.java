/*
 * Shows a popup that lets the user buy a service either for themselves or for a friend. It reads a
 * ServiceCodeTypeWrapper from the fragment arguments to fill the title and description and to
 * decide whether the friend button shows. Button clicks go to a
 * BucketMetiPersonalOrForFriendPresenter, which reports back through the view callbacks here. The
 * success callbacks post EventBus events with flag true so that subscribers can continue the
 * purchase flow. Any failure during setup posts an OnServerErrorEvent instead of crashing the
 * popup.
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
import com.telrira.mygeocell.new_popups.events.BucketMetiPersonalOrForFriendBuyForFriendClickedEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiPersonalOrForFriendPersonalBuyClickedEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.BucketMetiPersonalOrForFriendPresenter;
import com.telrira.mygeocell.new_popups.views.BucketMetiPersonalOrForFriendView;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.view.ButtonWithLoader;

import org.greenrobot.eventbus.EventBus;

public class BucketMetiPersonalOrForFriendFragment extends BasePopupFragment implements BucketMetiPersonalOrForFriendView {

    /**
     * Bundle key shared by createInstance and onCreateView; both must use the same string, or the
     * wrapper reads back as null.
     */
    private static String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";

    @BindView(R.id.buyForFriendButton)
    Button buyForFriendButton;
    @BindView(R.id.personalBuyButton)
    ButtonWithLoader personalBuyButton;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;

    /**
     * Created only when the wrapper is present, which is why both click handlers check it for
     * null.
     */
    private BucketMetiPersonalOrForFriendPresenter presenter;
    /**
     * Set in onCreateView from the arguments; stays null when the arguments lack the wrapper.
     */
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;

    /**
     * Stores the wrapper as a Serializable in the arguments bundle, so the framework can restore
     * it when it recreates the fragment.
     */
    public static BucketMetiPersonalOrForFriendFragment createInstance(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        BucketMetiPersonalOrForFriendFragment fragment = new BucketMetiPersonalOrForFriendFragment();
        Bundle args = new Bundle();
        args.putSerializable(SERVICE_CODE_TYPE_WRAPPER, serviceCodeTypeWrapper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_personal_or_for_friend, container, false);
        // Binding runs outside the try, so a missing view id propagates out of onCreateView
        // instead of becoming an error event.
        ButterKnife.bind(this, rootView);
        try {
            // If the fragment was built without createInstance, getArguments() is null; the
            // resulting NullPointerException lands in the catch and posts the error event.
            serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            if (serviceCodeTypeWrapper != null) {
                ServiceDescription serviceDescription = serviceCodeTypeWrapper.getServiceDescription();
                presenter = new BucketMetiPersonalOrForFriendPresenter(getContext(), this);
                if (serviceDescription != null) {
                    AppUtils.setTextOrHide(titleTextView, serviceDescription.getTitle1());
                    AppUtils.setTextOrHide(descriptionTextView, serviceDescription.getTitle2());
                }
                // With a card, the friend button always shows; without one, it shows only when
                // canActivateForFriend is true. For example, isWithCard false and
                // canActivateForFriend false gives GONE.
                if (!serviceCodeTypeWrapper.isWithCard()) {
                    if (serviceCodeTypeWrapper.canActivateForFriend()) {
                        buyForFriendButton.setVisibility(View.VISIBLE);
                    } else {
                        buyForFriendButton.setVisibility(View.GONE);
                    }
                } else {
                    buyForFriendButton.setVisibility(View.VISIBLE);
                }
            } else {
                // A missing wrapper is reported as a generic error; the buttons keep their
                // inflated state and the presenter stays null, so clicks do nothing.
                EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return rootView;
    }


    @Override
    public void onPreRequest() {

    }

    @Override
    public void onPreResponse() {

    }

    @Override
    public void onSuccessBuyForFriend() {
        // Called by the presenter after the friend purchase succeeds; the next step is left to
        // whoever subscribes to this event.
        EventBus.getDefault().post(new BucketMetiPersonalOrForFriendBuyForFriendClickedEvent(true));
    }

    @Override
    public void onSuccess(Object object) {
        // The result object is ignored; only the personal-buy event is posted.
        EventBus.getDefault().post(new BucketMetiPersonalOrForFriendPersonalBuyClickedEvent(true));
    }

    @Override
    public void onError(String message) {
        showToast("error");
    }

    @OnClick(R.id.personalBuyButton)
    public void onPersonalBuyClick() {
        // Reached through the binding's debouncing listener; a null presenter means setup failed,
        // so the click is dropped.
        if (presenter != null) presenter.buyPersonal();
    }

    @OnClick(R.id.buyForFriendButton)
    public void onBuyForFriendClick() {
        if (presenter != null) presenter.buyForFriend();
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.BUY_BUCKET_METI_FOR_MYSELF_OR_FOR_OTHER;
    }
}
