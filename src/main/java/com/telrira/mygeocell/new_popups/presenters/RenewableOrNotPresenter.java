/*
 * Works out which of two purchase choices, one-time and periodic, a popup may offer, and relays a
 * renew request and its result to the view. checkButtonsState pushes the two flags to the view.
 * renewableClick starts the request through the interactor, which reports back to onSuccess,
 * onFail or onError here. Each view call is guarded, so a null view gets nothing.
 */
package com.telrira.mygeocell.new_popups.presenters;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.model.ServiceCodeType;
import com.telrira.mygeocell.networks.model.ServiceType;
import com.telrira.mygeocell.new_popups.callbacks.RenewableOrNotCallback;
import com.telrira.mygeocell.new_popups.interactors.RenewableOrNotInteractor;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.presenters.base.BasePresenter;
import com.telrira.mygeocell.new_popups.views.RenewableOrNotView;

import java.util.List;

public class RenewableOrNotPresenter extends BasePresenter implements RenewableOrNotCallback {

    private RenewableOrNotView renewableOrNotView;
    private RenewableOrNotInteractor interactor;

    public RenewableOrNotPresenter(Context context, RenewableOrNotView renewableOrNotView) {
        super(context);
        this.renewableOrNotView = renewableOrNotView;

        // The interactor gets this presenter as its callback, so its outcomes arrive at the
        // overrides below.
        this.interactor = new RenewableOrNotInteractor(context, this);
    }

    /**
     * Sets a flag for each service type that at least one eligible entry has. Other types are
     * ignored, and an empty list leaves both flags false. The wrapper and its list must not be
     * null. Example: isChosenForMe false, one ONE_TIME entry that cannot be activated for a friend
     * and one PERIODIC entry that can, gives false, true.
     */
    public void checkButtonsState(ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        boolean isOneTime = false;
        boolean isPeriodic = false;
        List<ServiceCodeType> oneTimeServiceCodeTypes = serviceCodeTypeWrapper.getServiceCodeTypes();
        for (ServiceCodeType sct : oneTimeServiceCodeTypes) {
            // With card, entries whose bundle id is 0 are skipped. Past that check, both branches
            // apply identical rules.
            if (serviceCodeTypeWrapper.isWithCard()) {
                // paying by card needs a bundle
                if (sct.getBundleId() == 0) {
                    continue;
                }
                // When isChosenForMe is false, only entries allowing activation for a friend
                // count; otherwise every entry counts.
                if (!serviceCodeTypeWrapper.isChosenForMe()) {
                    if (sct.isCanActivateForFriend()) {
                        if (sct.getServiceType() == ServiceType.ONE_TIME) {
                            isOneTime = true;
                        } else if (sct.getServiceType() == ServiceType.PERIODIC) {
                            isPeriodic = true;
                        }
                    }
                } else {
                    if (sct.getServiceType() == ServiceType.ONE_TIME) {
                        isOneTime = true;
                    } else if (sct.getServiceType() == ServiceType.PERIODIC) {
                        isPeriodic = true;
                    }
                }
            } else {
                if (!serviceCodeTypeWrapper.isChosenForMe()) {
                    if (sct.isCanActivateForFriend()) {
                        if (sct.getServiceType() == ServiceType.ONE_TIME) {
                            isOneTime = true;
                        } else if (sct.getServiceType() == ServiceType.PERIODIC) {
                            isPeriodic = true;
                        }
                    }
                } else {
                    if (sct.getServiceType() == ServiceType.ONE_TIME) {
                        isOneTime = true;
                    } else if (sct.getServiceType() == ServiceType.PERIODIC) {
                        isPeriodic = true;
                    }
                }
            }
        }
        // The first argument is the one-time flag, the second the periodic flag.
        if (renewableOrNotView != null) {
            renewableOrNotView.applyButtonStates(isOneTime, isPeriodic);
        }
    }

    /**
     * onPreRequest runs before the interactor call, and no request is sent without a view.
     */
    public void renewableClick() {
        if (renewableOrNotView != null) {
            renewableOrNotView.onPreRequest();
            interactor.primaryClick();
        }
    }

    public void oneTimeClick() {
        if (renewableOrNotView != null) {
            renewableOrNotView.onSuccessOneTime();
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (renewableOrNotView != null) {
            renewableOrNotView.onPreResponse();
            renewableOrNotView.onSuccess(o);
        }
    }

    @Override
    public void onFail(String message) {
        if (renewableOrNotView != null) {
            renewableOrNotView.onPreResponse();
            renewableOrNotView.onError(message);
        }
    }

    /**
     * The code and description are dropped; the view gets the error_occurred string through
     * onFail.
     */
    @Override
    public void onError(int errorCode, String description) {
        onFail(context.getString(R.string.error_occurred));
    }
}
