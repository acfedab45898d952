/*
 * Shows the outcome of turning a service on or off in one of two modes. In dynamic mode it runs
 * the request through ErrorSuccessPresenter with a wrapper taken from the arguments. In static
 * mode it displays a fixed success or error message. Result callbacks swap the loading and result
 * views, set the text, button label and image, and record a SuccessState; the main button reads
 * that state to post MainMenuButtonClickedEvent or, after a conflict, to retry. While started, the
 * fragment listens on EventBus for ConflictedServiceTurnedOffEvent, which edits the wrapper and
 * retries. In dynamic mode, each start, success and failure is also sent as an analytics hit
 * chosen by service type, outcome and direction.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.AnalyticsHelper;
import com.telrira.mygeocell.analytics.IHitEvent;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.networks.model.ServiceType;
import com.telrira.mygeocell.networks.model.SetActiveServiceResult;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.new_popups.events.ConflictedServiceTurnedOffEvent;
import com.telrira.mygeocell.new_popups.events.MainMenuButtonClickedEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.layouts.ui.ConflictedServiceLayout;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.ErrorSuccessPresenter;
import com.telrira.mygeocell.new_popups.views.ErrorSuccessView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ErrorSuccessFragment extends BasePopupFragment implements ErrorSuccessView {

    /**
     * Argument flag that picks the onCreateView path; only the wrapper factory sets it to true.
     */
    private final static String DYNAMIC = "dynamic";
    private final static String SUCC = "success";
    private final static String MESSAGE = "message";
    private static final String SERVICE_CODE_TYPE_WRAPPER = "serviceCodeTypeWrapper";
    /**
     * Set by each result callback and read by mainButtonClick; it stays null until a result
     * arrives, and a null state takes the refresh branch there.
     */
    SuccessState state;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.mainButton)
    Button mainButton;
    @BindView(R.id.imageView)
    ImageView imageView;
    private ErrorSuccessPresenter presenter;
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;
    /**
     * True only when built with a wrapper; in static mode presenter and serviceCodeTypeWrapper
     * stay null, so onError and onSuccess check this flag before sending analytics that read the
     * wrapper.
     */
    private boolean dynamic;

    @Override
    public void setFragmentTag() {
        fragmentTag = "sqiba";
    }

    /**
     * Dynamic factory: stores the wrapper, and onCreateView immediately sends the request with it.
     */
    public static ErrorSuccessFragment createInstance(ServiceCodeTypeWrapper wrapper) {
        ErrorSuccessFragment fragment = new ErrorSuccessFragment();
        Bundle args = new Bundle();
        args.putSerializable(SERVICE_CODE_TYPE_WRAPPER, wrapper);
        args.putBoolean(DYNAMIC, true);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Static factory: no wrapper or request, just an outcome and a message shown as given.
     */
    public static ErrorSuccessFragment createInstance(boolean success, String message) {
        ErrorSuccessFragment fragment = new ErrorSuccessFragment();
        Bundle args = new Bundle();
        args.putBoolean(DYNAMIC, false);
        args.putBoolean(SUCC, success);
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_error_success, container, false);
        try {
            ButterKnife.bind(this, view);
            Bundle args = getArguments();
            // getBoolean returns false for a missing key, so arguments without DYNAMIC take the
            // static path.
            dynamic = args.getBoolean(DYNAMIC);
            if (dynamic) {
                serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) args.getSerializable(SERVICE_CODE_TYPE_WRAPPER);
                presenter = new ErrorSuccessPresenter(getContext(), this);
                activate();
            } else {
                // The static path first reveals mainLayout and hides progressBar, then replays the
                // stored outcome. For example, createInstance(false, "x") leads to onError("x"),
                // which sets state ERROR and the end label, and sends no hit because dynamic is
                // false.
                onPreResponse();
                boolean succ = args.getBoolean(SUCC);
                String msg = args.getString(MESSAGE);
                if (!succ)
                    onError(msg);
                else
                    onSuccess(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }

        return view;
    }

    /**
     * Sends the SET_ACTIVE_SERVICE request for the current wrapper, then logs an ACCEPTED hit for
     * activation or deactivation according to isSetActive(); refresh reuses this after the wrapper
     * changes.
     */
    private void activate() {
        presenter.activate(serviceCodeTypeWrapper, MethodType.SET_ACTIVE_SERVICE);
        if (serviceCodeTypeWrapper.isSetActive()) handleStartActivation();
        else handleStartDeactivation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check is needed because greenrobot EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onErrorWithList(List<SetActiveServiceResult.ConflictedServiceModel> conflictedServiceModels, String msg) {
        try {
            space.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
            for (SetActiveServiceResult.ConflictedServiceModel conflictedServiceModel : conflictedServiceModels) {
                ConflictedServiceLayout conflictedServiceLayout = new ConflictedServiceLayout(getContext(), conflictedServiceModel);
                linear.addView(conflictedServiceLayout);
            }
            mainButton.setText(R.string.refresh);
            descriptionTextView.setText(msg);
            state = SuccessState.CONFLICT;
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        // The failure hit is sent outside the try, so it is still reported when building the
        // conflict list threw.
        if (serviceCodeTypeWrapper.isSetActive()) handleFailedActivation();
        else handleFailedDeactivation();
    }

    @Override
    public void onPreResponse() {
        // Ends the loading phase by hiding the spinner and revealing the result layout, the
        // reverse of onPreRequest.
        progressBar.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreRequest() {
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(String msg) {
        linear.setVisibility(View.GONE);
        space.setVisibility(View.VISIBLE);
        mainButton.setText(R.string.end);
        descriptionTextView.setText(msg);
        state = SuccessState.ERROR;
        // Only dynamic mode has a wrapper to describe the service, so static errors send no
        // analytics.
        if (dynamic)
            if (serviceCodeTypeWrapper.isSetActive()) handleFailedActivation();
            else handleFailedDeactivation();
    }

    @Override
    public void onErrorRequest(String msg) {
        linear.setVisibility(View.GONE);
        space.setVisibility(View.VISIBLE);
        mainButton.setText(R.string.end);
        descriptionTextView.setText(msg);
        state = SuccessState.ERROR;
        if (serviceCodeTypeWrapper.isSetActive()) handleFailedActivation();
        else handleFailedDeactivation();
    }

    @Override
    public void onPending(String msg) {
        linear.setVisibility(View.GONE);
        space.setVisibility(View.VISIBLE);
        mainButton.setText(R.string.end);
        // Only the pending and success paths change the image; the error and conflict paths keep
        // whatever image is currently set.
        imageView.setImageResource(R.drawable.ic_pending);
        descriptionTextView.setText(msg);
        state = SuccessState.PENDING;
    }

    @Override
    public void onSuccess(String msg) {
        linear.setVisibility(View.GONE);
        space.setVisibility(View.VISIBLE);
        mainButton.setText(R.string.main_page);
        imageView.setImageResource(R.drawable.ic_success);
        descriptionTextView.setText(msg);
        state = SuccessState.SUCCESS;
        if (dynamic)
            if (serviceCodeTypeWrapper.isSetActive()) handleSucceedActivation();
            else handleSucceedDeactivation();
    }

    @OnClick(R.id.mainButton)
    public void mainButtonClick() {
        if (state == SuccessState.SUCCESS) {
            EventBus.getDefault().post(new MainMenuButtonClickedEvent());
        } else if (state == SuccessState.ERROR) {
            EventBus.getDefault().post(new MainMenuButtonClickedEvent());
        } else if (state == SuccessState.PENDING) {
            EventBus.getDefault().post(new MainMenuButtonClickedEvent());
        } else {
            refresh();
        }
    }

    private void refresh() {
        // Old conflict rows are removed first; otherwise a second conflict response would append
        // its rows below the previous ones.
        linear.removeAllViews();
        activate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null in static mode or when onCreateView failed early.
        if (presenter != null) presenter.detachListener();
    }

    @Subscribe
    public void onServiceTurnedOff(ConflictedServiceTurnedOffEvent event) {
        SetActiveServiceResult.ConflictedServiceModel model = event.getModel();
        serviceCodeTypeWrapper.setChosenServiceCodeType(model.getServiceCodeType(), false);
        serviceCodeTypeWrapper.setSetActive(event.isSetActive());
        refresh();
    }

    enum SuccessState {
        SUCCESS, ERROR, CONFLICT, PENDING
    }


    // region analytics

    enum EventState {
        ACCEPTED, SUCCEED, FAILED
    }

    enum EventMode {
        ACTIVATION, DEACTIVATION
    }

    /**
     * Maps service type, outcome and direction to one of 18 actions. For example, PERIODIC with
     * FAILED and DEACTIVATION gives FAILED_PERIODIC_DEACTIVATION. It returns null when the service
     * type matches none of the three cases, and every caller then skips sending.
     */
    private IHitEvent.EventAction getEventAction(EventState state, EventMode mode) {
        IHitEvent.EventAction eventAction = null;
        ServiceType serviceType = serviceCodeTypeWrapper.getChosenServiceCodeType().getServiceType();
        switch (serviceType) {
            case ONE_TIME:
                if (EventState.ACCEPTED.equals(state)) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.ACCEPTED_ONETIME_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.ACCEPTED_ONETIME_DEACTIVATION;
                } else if (EventState.SUCCEED == state) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.SUCCEED_ONETIME_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.SUCCEED_ONETIME_DEACTIVATION;

                } else if (EventState.FAILED == state) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.FAILED_ONETIME_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.FAILED_ONETIME_DEACTIVATION;

                }
                break;
            case PERIODIC:
                if (EventState.ACCEPTED.equals(state)) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.ACCEPTED_PERIODIC_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.ACCEPTED_PERIODIC_DEACTIVATION;
                } else if (EventState.SUCCEED == state) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.SUCCEED_PERIODIC_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.SUCCEED_PERIODIC_DEACTIVATION;

                } else if (EventState.FAILED == state) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.FAILED_PERIODIC_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.FAILED_PERIODIC_DEACTIVATION;

                }
                break;
            case TOGGLABLE:
                if (EventState.ACCEPTED.equals(state)) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.ACCEPTED_TOGGLE_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.ACCEPTED_TOGGLE_DEACTIVATION;
                } else if (EventState.SUCCEED == state) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.SUCCEED_TOGGLE_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.SUCCEED_TOGGLE_DEACTIVATION;

                } else if (EventState.FAILED == state) {
                    if (EventMode.ACTIVATION == mode) eventAction = IHitEvent.EventAction.FAILED_TOGGLE_ACTIVATION;
                    else if (EventMode.DEACTIVATION == mode)
                        eventAction = IHitEvent.EventAction.FAILED_TOGGLE_DEACTIVATION;

                }
                break;
        }
        return eventAction;
    }

    private String getLabel() {
        // Uses the service description's title1 as the hit label, or an empty string when the
        // wrapper has no description.
        return ((serviceCodeTypeWrapper.getServiceDescription() != null) ? serviceCodeTypeWrapper.getServiceDescription()
                .getTitle1() : "");
    }

    /**
     * Returns null when the max price equals negative infinity; otherwise returns longValue(), so
     * a Double price of 4.99 would be sent as 4.
     */
    private Long getValue() {
        return ((serviceCodeTypeWrapper.getMaxPrice().doubleValue() != Double.NEGATIVE_INFINITY)
                ? serviceCodeTypeWrapper.getMaxPrice().longValue() : null);
    }

    /**
     * All six hit handlers build the same three-part category and differ only in the action; each
     * sends nothing when getEventAction returns null.
     */
    private void handleStartActivation() {
        IHitEvent.EventAction primaryEventAction = getEventAction(EventState.ACCEPTED, EventMode.ACTIVATION);
        if (primaryEventAction != null) {
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent
                    .EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent
                    .EventCategory.ACCOUNT_METHOD), primaryEventAction, getLabel()));
        }
    }

    private void handleStartDeactivation() {
        IHitEvent.EventAction primaryEventAction = getEventAction(EventState.ACCEPTED, EventMode.DEACTIVATION);
        if (primaryEventAction != null) {
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent
                    .EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent
                    .EventCategory.ACCOUNT_METHOD), primaryEventAction, getLabel()));
        }
    }

    private void handleSucceedActivation() {
        IHitEvent.EventAction primaryEventAction = getEventAction(EventState.SUCCEED, EventMode.ACTIVATION);
        if (primaryEventAction != null) {
            // This is the only hit that also carries getValue(), so price is reported only for
            // successful activations.
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent
                    .EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent
                    .EventCategory.ACCOUNT_METHOD), primaryEventAction, getLabel(), getValue()));
        }
    }

    private void handleFailedActivation() {
        IHitEvent.EventAction primaryEventAction = getEventAction(EventState.FAILED, EventMode.ACTIVATION);
        if (primaryEventAction != null) {
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent
                    .EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent
                    .EventCategory.ACCOUNT_METHOD), primaryEventAction, getLabel()));
        }
    }

//    deactivations

    private void handleSucceedDeactivation() {
        IHitEvent.EventAction primaryEventAction = getEventAction(EventState.SUCCEED, EventMode.DEACTIVATION);
        if (primaryEventAction != null) {
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent
                    .EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent
                    .EventCategory.ACCOUNT_METHOD), primaryEventAction, getLabel()));
        }
    }

    private void handleFailedDeactivation() {
        IHitEvent.EventAction primaryEventAction = getEventAction(EventState.FAILED, EventMode.DEACTIVATION);
        if (primaryEventAction != null) {
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent
                    .EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent
                    .EventCategory.ACCOUNT_METHOD), primaryEventAction, getLabel()));
        }
    }

    @Override
    public IScreen getTrackingScreen() {
        // Reports the BUY_RESULT screen for screen tracking, whichever mode the popup is in.
        return Screen.BUY_RESULT;
    }
    //endRegion

}
