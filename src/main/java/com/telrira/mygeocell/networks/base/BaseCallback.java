/*
 * Relays each Retrofit result to a BaseCallbackListener. Every response body is first posted to
 * the EventBus as JSON. Then 2xx statuses go to onSuccess, and other statuses go to onError with
 * the HTTP code and message. Transport failures reach onFailure unless the call was cancelled, and
 * detachListener stops all further delivery.
 */
package com.telrira.mygeocell.networks.base;

import com.google.gson.Gson;
import com.telrira.mygeocell.events.OnShowJSONEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseCallback implements Callback {

    private BaseCallbackListener listener;

    public BaseCallback(BaseCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            EventBus.getDefault().post(new OnShowJSONEvent(new Gson().toJson(response.body())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Integer division groups the status code: 204/100 = 2 succeeds, while 404/100 = 4 goes to
        // onError.
        if (response.code() / 100 == 2) {
            if (listener != null && response.errorBody() == null)
                listener.onSuccess(response.body());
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

    public void detachListener() {
        listener = null;
    }
}
