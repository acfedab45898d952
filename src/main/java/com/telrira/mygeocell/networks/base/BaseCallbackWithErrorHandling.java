/*
 * Relays Retrofit results like BaseCallback, but also treats an error reported inside a successful
 * reply as an error. When a 2xx body is a JSONMessageMyGeocell with a non-zero error code, the
 * listener gets onError with that code and a description in the current language setting. All
 * other 2xx bodies go to onSuccess unchanged, including null bodies from Void calls.
 */
package com.telrira.mygeocell.networks.base;

import com.google.gson.Gson;
import com.telrira.mygeocell.events.OnShowJSONEvent;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseCallbackWithErrorHandling implements Callback {

    private BaseCallbackListener listener;

    public BaseCallbackWithErrorHandling(BaseCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            EventBus.getDefault().post(new OnShowJSONEvent(new Gson().toJson(response.body())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response.code() / 100 == 2) {
            if (listener != null) {
                if (response.errorBody() == null) {
                    Object object = response.body();
                    if (object instanceof JSONMessageMyGeocell) {
                        JSONMessageMyGeocell jsonMessageMyGeocell = (JSONMessageMyGeocell) object;
                        // An error code of 0 means success and reaches onSuccess. Any other value,
                        // negative ones included, goes to onError carrying the server's code
                        // instead of an HTTP status.
                        if (jsonMessageMyGeocell.getErrorCode() == 0) {
                            listener.onSuccess(response.body());
                        } else {
                            // The current language from Settings, as an int, chooses which of the
                            // reply's error descriptions the listener receives.
                            final String localizedErrorDescription = AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), jsonMessageMyGeocell.getErrorDescriptions());
                            listener.onError(jsonMessageMyGeocell.getErrorCode(), localizedErrorDescription);
                        }
                    } else {
                        listener.onSuccess(response.body());
                    }
                } else {
                    // A 2xx response that still has an error body is reported as a failure with an
                    // empty Exception.
                    listener.onFailure(new Exception());
                }
            }
        } else {
            if (listener != null)
                listener.onError(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (listener != null)
            if (!call.isCanceled())
                listener.onFailure(t);
    }

    /**
     * Once this is called, results of calls still in flight are dropped silently.
     */
    public void detachListener() {
        listener = null;
    }
}
