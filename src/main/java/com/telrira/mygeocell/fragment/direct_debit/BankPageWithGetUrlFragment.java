/*
 * Shows a bank's direct-debit page inside a web view and reports whether the user reached the
 * bank's success or fail address. onCreateView binds the views, turns on JavaScript and asks the
 * presenter for the bank URLs; the presenter's callbacks toggle the loader, and onSuccess stores
 * the URL model and loads its transaction URL. The inner WebViewClient checks each navigation
 * against that stored model and tells the attached ErrorSuccessListener. Main-frame load errors go
 * to the ServerErrorCallback, with a message that depends on whether a network is available.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.presenters.direct_debit.BankPageWithPageWithGetUrlPresenter;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.views.direct_debit.BankPageWithGetUrlView;

import org.greenrobot.eventbus.EventBus;

public class BankPageWithGetUrlFragment extends BaseFragment implements BankPageWithGetUrlView {
    private static final String BANK_TRANSACTION_URLS_MODEL_KEY = "bank_Transaction_urls_model";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBarContainer)
    View progressBarContainer;

    private BankPageWithPageWithGetUrlPresenter presenter;

    /**
     * Written by onSuccess and read by the web client on every navigation, so the redirect checks
     * work against the URLs the presenter returned.
     */
    private BankTransactionUrlsModel model;
    /**
     * Both callbacks stay null until attachListener is called, and every use checks for null
     * first.
     */
    protected ErrorSuccessListener errorSuccessListener;
    protected ServerErrorCallback serverErrorCallback;

    public static BankPageWithGetUrlFragment createInstance() {
        return new BankPageWithGetUrlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_web, container, false);
        // Any exception in binding, web view setup or starting the request is posted as an
        // OnServerErrorEvent with a generic message, and the view is still returned.
        try {
            // Binding must come first because initWebView and the presenter callbacks use the
            // bound webView and progressBarContainer.
            ButterKnife.bind(this, view);
            initWebView();
            presenter = new BankPageWithPageWithGetUrlPresenter(getContext(), this);
            presenter.getBankUrlForDirectDebit();
        } catch (Exception ex) {
            ex.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return view;
    }

    @Override
    public void setFragmentTag() {
        fragmentTag = "bank";
    }

    private void initWebView() {
        // The custom client keeps navigation inside this web view so each redirect passes through
        // handleUrlLoading.
        webView.setWebViewClient(new CustomWebViewCLient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    private class CustomWebViewCLient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loader that shouldOverrideUrlLoading showed, so the loader covers each
            // navigation from its start to the finished page.
            showLoader(false);
            Log.d("URL_URL", url);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("URL_URL", url);
            showLoader(true);
            return handleUrlLoading(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            showLoader(true);
            String url = request.getUrl().toString();
            Log.d("URL_URL", url);
            return handleUrlLoading(url);
        }

        // Reports the result when the bank redirects to the success or fail URL; the page itself still loads.
        private boolean handleUrlLoading(String url) {
            // This is a prefix match, so the success URL followed by any query string still
            // counts. The success URL is checked before the fail URL.
            if (url.startsWith(model.getSuccessURL())) {
                if (errorSuccessListener != null) {
                    errorSuccessListener.showErrorSuccessPage(true, model.getSuccessMessage());
                }
            } else if (url.startsWith(model.getFailURL())) {
                if (errorSuccessListener != null) {
                    errorSuccessListener.showErrorSuccessPage(false, model.getFailureMessage());
                }
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failed main page is reported; errors in images, scripts or other subresources
            // are ignored.
            if (request.isForMainFrame()) handleError();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older overload carries no frame information, so every error it receives is
            // reported.
            handleError();
        }

        private void handleError() {
            // getContext() is needed below, so nothing is reported once the fragment is detached.
            if (!isAdded()) {
                return;
            }
            // With no network the user sees the no-internet text; otherwise the generic error text
            // is shown.
            boolean hasNetwork = AppUtils.isNetworkAvailable(getContext());
            if (serverErrorCallback != null) {
                serverErrorCallback.onServerError(getContext().getString(hasNetwork ? R.string.error_occurred : R.string.no_internet));
            }
        }

    }

    private void showLoader(boolean show) {
        progressBarContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPreRequest() {

        showLoader(true);
    }

    @Override
    public void onPreResponse() {
        showLoader(false);
    }

    @Override
    public void onSuccess(BankTransactionUrlsModel bankTransactionUrlsModel) {
        // The model is stored even when it is null, but a page is loaded only for a non-null
        // model.
        model = bankTransactionUrlsModel;
        if (bankTransactionUrlsModel != null) {
            webView.loadUrl(bankTransactionUrlsModel.getTransactionURL());
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Both listeners are optional setters, and each is null-checked before use.
     */
    public void attachListener(ServerErrorCallback serverErrorCallback) {
        this.serverErrorCallback = serverErrorCallback;
    }

    public void attachListener(ErrorSuccessListener errorSuccessListener) {
        this.errorSuccessListener = errorSuccessListener;
    }

    /**
     * Receives true with the model's success message, or false with its failure message.
     */
    public interface ErrorSuccessListener {
        void showErrorSuccessPage(boolean success, String message);
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.ONLINE_PAYMENT_PAGE;
    }
}
