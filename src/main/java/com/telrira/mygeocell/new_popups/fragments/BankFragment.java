/*
 * Popup that shows a web page at a fixed address inside a WebView. A plain WebViewClient keeps
 * link navigation in the view. A BankPresenter is built and bound to this view, and each of its
 * callbacks only shows a short toast naming the stage. Setup failures are caught and reported
 * through an OnServerErrorEvent on the EventBus, while the inflated view is still returned.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.presenters.BankPresenter;
import com.telrira.mygeocell.new_popups.views.BankView;

import org.greenrobot.eventbus.EventBus;

public class BankFragment extends BasePopupFragment implements BankView {

    private BankPresenter presenter;


    @BindView(R.id.webView)
    WebView webView;

    public static BankFragment createInstance() {
        BankFragment fragment = new BankFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_web, container, false);
        try {
            ButterKnife.bind(this, rootView);
            presenter = new BankPresenter(getContext(), this);

            // Without a WebViewClient, followed links would be handed to an outside browser
            // instead of loading here.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl("https://www.operator.example");
        } catch (
                Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return rootView;
    }

    @Override
    public void onPreRequest() {
        // Each callback below only shows a toast with a fixed word for its stage: request,
        // response, error or success.
        showToast("request");
    }

    @Override
    public void onPreResponse() {
        showToast("response");

    }

    @Override
    public void onError(String errorMessage) {
        showToast("error");

    }


    @Override
    public void onSuccess(Object object) {
        showToast("success primary");

    }
}
