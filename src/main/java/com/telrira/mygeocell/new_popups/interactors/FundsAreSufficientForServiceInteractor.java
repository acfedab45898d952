/*
 * Asks the server whether the balance covers a service and routes the answer to a
 * FundsAreSufficientForServiceCallback. decide checks connectivity first and, when offline,
 * reports onFail with the no-internet string. Otherwise NetworkCalls.fundsAreSufficientForService
 * runs. A reply that arrives is split by the model's success flag into onSuccess or
 * notEnoughBalance, a server error goes to onError, and a transport failure becomes onFail with
 * the generic error string.
 */
package com.telrira.mygeocell.new_popups.interactors;

import android.content.Context;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceBody;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.new_popups.callbacks.FundsAreSufficientForServiceCallback;
import com.telrira.mygeocell.new_popups.interactors.base.BaseInteractor;
import com.telrira.mygeocell.utils.AppUtils;

public class FundsAreSufficientForServiceInteractor extends BaseInteractor {
    private FundsAreSufficientForServiceCallback callback;

    public FundsAreSufficientForServiceInteractor(Context context, FundsAreSufficientForServiceCallback callback) {
        super(context, callback);
        this.callback = callback;
    }

    public void decide(FundsAreSufficientForServiceBody body) {

        if (AppUtils.isNetworkAvailable(context)) {
            NetworkCalls.fundsAreSufficientForService(body, new NetworkCalls.CustomBaseCallbackListener() {
                @Override
                public void onSuccess(Object response) {
                    // The model is read without a try or null checks, and its flag alone decides
                    // the branch below.
                    FundsAreSufficientForServiceResult.FundsAreSufficientForServiceModel model = ((FundsAreSufficientForServiceResult) response).getParamsBody().getModel();

                    if (model.isSuccess()) {
                        callback.onSuccess(model);
                    } else {
                        // A false flag here means the funds are short, not that the request
                        // failed; the same model is passed so the popup can show its details.
                        callback.notEnoughBalance(model);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    super.onError(errorCode, errorMessage);
                    callback.onError(errorCode, errorMessage);
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    callback.onFail(context.getString(R.string.error_occurred));
                }
            });
        } else callback.onFail(context.getString(R.string.no_internet));

    }
}
