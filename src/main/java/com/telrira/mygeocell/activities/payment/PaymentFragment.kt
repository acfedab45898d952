/*
 * Loads a bank transaction page in a WebView and turns its navigation into an outcome for
 * errorSuccessListener. The model comes from the arguments, and onViewCreated configures the
 * WebView before loading transactionURL. Each page start shows the loader and checks the URL
 * against the successURL and failURL prefixes. On failure, the model's message may be swapped for
 * a string resource named after the errorCode query parameter. Main-frame load errors report a
 * network-dependent message instead, and each page finish hides the loader.
 */
package com.telrira.mygeocell.activities.payment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telrira.mygeocell.R
import com.telrira.mygeocell.fragment.BaseFragment
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel
import com.telrira.mygeocell.utils.AppUtils
import com.jalsano.myextensions.makeVisibleOrGone
import java.util.Locale

class PaymentFragment : BaseFragment() {
    private lateinit var model: BankTransactionUrlsModel
    private lateinit var webView: WebView
    private lateinit var progressBarContainer: ViewGroup
    /**
     * Set by the host before the page loads; when it is null, outcomes are silently dropped.
     */
    var errorSuccessListener: ErrorSuccessListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The literal key matches MODEL, the key under which createInstance stores the model.
        model = requireArguments().getSerializable("model") as BankTransactionUrlsModel
        initViews(view)
        initWebView()
        webView.loadUrl(model.transactionURL)
    }

    private fun initViews(view: View) {
        webView = view.findViewById(R.id.webView)
        progressBarContainer = view.findViewById(R.id.progressBarContainer)
    }

    private fun initWebView() {
        // JavaScript stays on for the bank page, while mixed content is blocked so an HTTPS page
        // cannot pull in HTTP resources.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = CustomWebViewClient()
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }

    private fun showLoader(shown: Boolean) {
        progressBarContainer.makeVisibleOrGone(shown)
    }

    private inner class CustomWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoader(true)
            // The check runs at page start, so an outcome is reported as soon as navigation to a
            // matching URL begins, before that page renders.
            url?.let { handleUrlLoading(url) }
        }

        private fun handleUrlLoading(url: String): Boolean {
            // This is a prefix match, so a successURL ending in "/ok" also matches ".../ok?id=5".
            // Success is tested first, so a URL matching both prefixes counts as success.
            if (url.startsWith(model.successURL)) {
                errorSuccessListener?.showErrorSuccessPage(true, model.successMessage)
            } else if (url.startsWith(model.failURL)) {
                val uri = Uri.parse(url)
                var failureMessage = model.failureMessage
                // For example, errorCode "CARD_EXPIRED" is lowercased to "card_expired" and looked
                // up as a string resource. If no such resource exists, getIdentifier returns 0 and
                // the model's failureMessage is kept.
                val errorCode = uri.getQueryParameter("errorCode")
                if (errorCode != null) {
                    val resId = resources.getIdentifier(
                        errorCode.lowercase(Locale.ROOT), "string",
                        context!!.packageName
                    )
                    if (resId != 0) {
                        failureMessage = getString(resId)
                    }
                }
                errorSuccessListener?.showErrorSuccessPage(false, failureMessage)

            }


            // The result is ignored by onPageStarted, so it does not affect loading.
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            showLoader(false)
            super.onPageFinished(view, url)

        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures end the flow; a failing image or script on the page does
            // not.
            if (request.isForMainFrame) handleError()
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // This older overload has no frame information, so every error it receives is treated
            // as fatal.
            handleError()
        }

        private fun handleError() {
            // Skips reporting when the fragment is no longer attached, because requireContext
            // would throw.
            if (!isAdded)
                return
            // Chooses the "no internet" text when no network is available, and the generic error
            // text otherwise.
            val isInternetAvailable = AppUtils.isNetworkAvailable(context)
            if (errorSuccessListener != null) {
                errorSuccessListener?.showErrorSuccessPage(
                    false,
                    requireContext().getString(if (!isInternetAvailable) R.string.no_internet else R.string.error_occurred)
                )
            }
        }

    }

    override fun setFragmentTag() {
        fragmentTag = "PaymentFragment"
    }

    companion object {
        private const val MODEL = "model"
        /**
         * This is the way to build the fragment, since onViewCreated requires the serialized model
         * in the arguments.
         */
        fun createInstance(model: BankTransactionUrlsModel): PaymentFragment {
            val fragment = PaymentFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(MODEL, model)
            }
            return fragment
        }

    }
}
