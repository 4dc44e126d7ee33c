/*
 * Hosts a payment page in a WebView whose URL comes from the view model's url stream: each new URL
 * shows a progress bar and hides the page until the client reports the page finished. Every
 * navigation passes through CustomWebViewClient into shouldOverrideUrlLoading, which turns site
 * redirects and app-scheme callbacks into routing events (deposit notification, failure dialog,
 * back, withdraw notification) and sends unknown schemes to outside activities.
 * CustomWebChromeClient opens popup windows as child WebViews that share the same settings and
 * client, so their navigations take the same route. The back key walks WebView history first, and
 * downloads are tied to the fragment's clear-disposables scope.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.solrerix.core.common.ext.containsAny
import com.solrerix.ui.core.common.ext.argOrThrow
import com.solrerix.ui.core.common.ext.downloadFileByUrl
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.payments.api.ui.data.PaymentType
import com.meldalor.payments.api.ui.data.PaymentWebPagePayload
import com.meldalor.payments.commons.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.commons.ui.state.PaymentNotification
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.dialog.PaymentDialogHelper
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IPaymentWebPageViewModel
import com.meldalor.payments.impl.fon.ui.viewmodel.child.toAnalyticEventDepositFrom

import io.reactivex.rxkotlin.addTo

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class PaymentWebPageFragment : BaseFragment<IPaymentWebPageViewModel>() {
    companion object {
        private const val KEY_PAYLOAD = "payload"
        /**
         * Used twice: as a substring searched for in http(s) URLs and as a URI scheme in its own
         * right.
         */
        private const val OLD_PAYMENT_REDIRECT_SCHEME = "meldalor"

        /**
         * The payload is stored under KEY_PAYLOAD and read back later through the argOrThrow
         * delegate on payload.
         */
        fun instantiate(payload: PaymentWebPagePayload): Fragment =
            PaymentWebPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAYLOAD, payload)
                }
            }

        /**
         * Shared by the main WebView and every popup from onCreateWindow;
         * setSupportMultipleWindows(true) is what makes WebView call onCreateWindow for new-window
         * requests.
         */
        private fun applySettings(settings: WebSettings) = settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            setSupportMultipleWindows(true)
        }
    }

    private val logTag = "WEB_PAYMENT"
    val payload: PaymentWebPagePayload by argOrThrow(KEY_PAYLOAD)

    /**
     * Both views are assigned in createUi, so updateUrl and onPageFinished must not run before it.
     */
    private lateinit var webView: WebView
    private lateinit var progressBar: View

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var analyticsController: IAnalyticsController

    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.f_payment_web_page, container, false).apply {
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progress_bar)

        with(webView) {
            applySettings(settings)
            setDownloadListener(CustomDownloadListener())
            setOnKeyListener(CustomKeyListener())
            // The same client instance goes to the chrome client so popups reuse these two
            // callbacks.
            CustomWebViewClient(
                onPageFinishedCallback = ::onPageFinished,
                shouldOverrideUrlLoadingCallback = ::shouldOverrideUrlLoading
            ).let {
                webViewClient = it
                webChromeClient = CustomWebChromeClient(webView, it)
            }
            // setAcceptThirdPartyCookies exists only from API 21, so older devices skip cookie
            // setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().run {
                    setAcceptThirdPartyCookies(webView, true)
                    Timber.d("$logTag: Third Party Cookies Accepted = ${acceptThirdPartyCookies(webView)}")
                }
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Each emitted URL reloads the page from scratch.
        viewModel.url.observe(viewLifecycleOwner) { updateUrl(it) }
    }

    /**
     * onPageFinished undoes these visibility changes; the checks only skip redundant visibility
     * sets.
     */
    private fun updateUrl(url: String) {
        if (!progressBar.isVisible()) {
            progressBar.visibility = View.VISIBLE
        }
        if (!webView.isGone()) {
            webView.visibility = View.GONE
        }
        webView.loadUrl(url)
    }

    /**
     * Reached for every page that finishes, including pages in popups, since they share the
     * client.
     */
    private fun onPageFinished(url: String?) {
        if (!progressBar.isGone()) {
            progressBar.visibility = View.GONE
        }
        if (!webView.isVisible()) {
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Returning true means the URI was handled here and the WebView must not load it; false lets
     * the WebView load it.
     */
    private fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        when (uri.scheme) {
            "http", "https" -> {
                // Falls back to "meldalor" when siteBaseUrl has no parsable host, so containsAny
                // always gets a non-null value to match.
                val host = Uri.parse(appFeatures.siteBaseUrl).host ?: "meldalor"
                // Matching runs on the whole URI string, not just the host, so a match in the path
                // or query also counts.
                if (uri.toString().containsAny(OLD_PAYMENT_REDIRECT_SCHEME, "bettery", "sndbx", "uz.bet", "onelink.me", host)) {
                    if (uri.toString().containsAny("/deposit")) {
                        // "/success" is tested before "/failed", so a URI holding both counts as a
                        // success; any other deposit URI routes back.
                        when {
                            uri.toString().containsAny("/success") -> {
                                sendDepositConfirm()
                            }
                            uri.toString().containsAny("/failed") -> {
                                sendDepositRejected()
                            }
                            else -> {
                                viewModel.acceptRoutingEvent(PaymentRoutingEvent.BackPressed)
                            }
                        }
                        return true
                    }
                    if (uri.toString().containsAny("/withdraw")) {
                        viewModel.acceptRoutingEvent(PaymentRoutingEvent.SendNotification(PaymentNotification.Withdraw(null)))
                        return true
                    }
                }
            }
            // App schemes carry the payment result in the authority part
            OLD_PAYMENT_REDIRECT_SCHEME, getString(R.string.payment_scheme) -> {
                // Lowercasing with Locale.ROOT makes the match independent of the device locale; a
                // null or unrecognised authority falls through to false.
                when (uri.authority?.lowercase(Locale.ROOT)) {
                    "paymentsuccess" -> {
                        // A null source screen is reported as DepositFrom.unknown.
                        val from = payload.depositFromScreen?.toAnalyticEventDepositFrom()
                            ?: ProductAnalyticEvent.DepositFrom.unknown
                        analyticsController.sendProductEvent(ProductAnalyticEvent.DepositReturnOk(from))
                        sendDepositConfirm()
                        return true
                    }
                    "paymentfailed" -> {
                        analyticsController.sendProductEvent(ProductAnalyticEvent.DepositReturnError())
                        sendDepositRejected()
                        return true
                    }
                }
            }
            else -> {
                // Other schemes go to the system; if the activity is gone nothing starts, and if
                // no app can handle the URI the exception is only logged, yet true is still
                // returned so the WebView never tries to load it.
                try {
                    activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    Timber.e(e)
                }
                return true
            }
        }
        return false
    }

    private fun sendDepositConfirm() =
        viewModel.acceptRoutingEvent(PaymentRoutingEvent.SendNotification(PaymentNotification.Deposit))

    private fun sendDepositRejected() =
        viewModel.acceptRoutingEvent(PaymentRoutingEvent.ShowDialog(createDialogCreator(), true))

    /**
     * The confirm-button text depends on the payload source; the when has no else branch, so a new
     * PaymentType value must be added here before this compiles.
     */
    private fun createDialogCreator(): IDialogContentCreator<*> {
        val textIdConfirmation = when (payload.source) {
            PaymentType.DEPOSIT -> R.string.deposit_failure_confirm_btn
            PaymentType.WITHDRAWAL -> R.string.withdrawal_failure_confirm_btn
        }
        val state = PaymentDialogHelper.State.Error(null, IStringVO.Resource(textIdConfirmation))
        // The dialog's callback sends DismissDialog through the same routing channel.
        return PaymentDialogHelper.dialogContentCreator(state, router, {
            viewModel.acceptRoutingEvent(PaymentRoutingEvent.DismissDialog)
        })
    }

    private inner class CustomDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // requireActivity throws if the fragment is detached; the download's disposable is
            // added to onClearDisposables so it is disposed with that scope.
            requireActivity().downloadFileByUrl(url, contentDisposition, mimetype).addTo(rxScopeProvider.onClearDisposables)
        }
    }

    private inner class CustomKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the back key's ACTION_DOWN is consumed, and only while history exists;
            // otherwise false passes the key on to normal back handling.
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack()
                    return true
                }
            }
            return false
        }
    }

    private class CustomWebChromeClient(
        private val webView: WebView,
        private val webViewClient: WebViewClient
    ) : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            // When WebView supplies no poster, a 1x1 RGB_565 bitmap is returned in place of null.
            return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        }

        /**
         * The popup gets the shared settings and is added as a child of the opener, so
         * onCloseWindow can find it by its parent; it is handed back through WebViewTransport, and
         * sendToTarget completes the window creation.
         */
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            if (view == null) {
                return false
            }
            return WebView(webView.context)
                .apply {
                    applySettings(settings)
                    view.addView(this)
                    (resultMsg?.obj as? WebView.WebViewTransport)?.webView = this
                    resultMsg?.sendToTarget()
                    // Each popup gets its own chrome client built around itself, so nested popups
                    // open inside it, while all of them share the fragment's WebViewClient.
                    webChromeClient = CustomWebChromeClient(this, this@CustomWebChromeClient.webViewClient)
                    webViewClient = this@CustomWebChromeClient.webViewClient
                }
                .let { true }
        }

        /**
         * Only a popup from onCreateWindow sits inside its opener WebView, so only such a window
         * is removed and destroyed; the page's own WebView is left alone.
         */
        override fun onCloseWindow(window: WebView?) {
            if (window == null) {
                return
            }
            val opener = window.parent as? WebView ?: return
            opener.removeView(window)
            // The window is removed from its parent before destroy, in the order WebView expects.
            window.destroy()
        }
    }

    private class CustomWebViewClient(
        private val onPageFinishedCallback: (String?) -> Unit,
        private val shouldOverrideUrlLoadingCallback: (Uri?) -> Boolean
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedCallback(url)
        }

        /**
         * If the callback throws, the error is logged and WebViewClient's default handling decides
         * instead.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return try {
                shouldOverrideUrlLoadingCallback(request?.url)
            } catch (e: Exception) {
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * WebView calls this String overload on older API levels; it parses the URL so both
         * overloads share one callback.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return try {
                shouldOverrideUrlLoadingCallback(if (url != null) Uri.parse(url) else null)
            } catch (e: Exception) {
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Only logs; the super call keeps WebViewClient's default response, which cancels the
            // load.
            Timber.e("WEB_PAYMENT onReceivedSslError error=$error")
            super.onReceivedSslError(view, handler, error)
        }
    }
}
