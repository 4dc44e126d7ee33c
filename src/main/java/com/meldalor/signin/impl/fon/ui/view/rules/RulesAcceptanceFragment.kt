/*
 * Shows the terms page in a WebView with an accept button and turns view-model output into UI: the
 * published URL is loaded, errors open an error dialog, and the cancel event opens a sign-out
 * prompt. Views are bound in createUi and used from setupUi on, so that order is required.
 * New-window links and file downloads are handed off rather than shown here, and back presses go
 * to the view model instead of leaving the screen.
 */
package com.meldalor.signin.impl.fon.ui.view.rules

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.solrerix.ui.core.common.ext.downloadFileByUrl
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.IRouter
import com.meldalor.signin.impl.fon.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import kotlin.reflect.KClass

@AndroidEntryPoint
class RulesAcceptanceFragment : Hilt_RulesAcceptanceFragment() {

    companion object {
        fun instantiate() = RulesAcceptanceFragment()
    }

    override val viewModelClass: KClass<RulesAcceptanceViewModel> = RulesAcceptanceViewModel::class

    /**
     * Bound in createUi; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var acceptBtn: Button
    private lateinit var progressBar: View
    private lateinit var webView: WebView

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(
            title = IStringVO.Resource(R.string.section_terms_and_conditions)
        )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_rules_acceptance, container, false)
        progressBar = view.findViewById(R.id.f_rules_acceptance_progress_bar)
        acceptBtn = view.findViewById(R.id.f_rules_acceptance_accept)
        webView = view.findViewById(R.id.f_rules_acceptance_web_view)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Runs before the URL observer is registered, so the first loadUrl already has JavaScript,
        // DOM storage and both clients in place.
        setupWebView()

        acceptBtn.setOnClickListener {
            viewModel.onAcceptRulesClick()
        }

        // The view model sets this once in its init, so each new view re-observes the held value
        // and reloads the same page.
        viewModel.rulesAcceptanceUrl.observe(viewLifecycleOwner) {
            webView.loadUrl(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showRejectionDialog(it)
        }
        viewModel.showCancelDialog.observe(viewLifecycleOwner) {
            showCancelDialog()
        }
    }

    /**
     * Consumes every back press so the screen stays; the view model only raises the cancel dialog,
     * and leaving goes through its sign-out button.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onRulesClosed()
        return true
    }

    private fun setupWebView() {
        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            // Needed for onCreateWindow below to be called for links and scripts that ask for a
            // new window.
            setSupportMultipleWindows(true)
        }
        webView.setDownloadListener(CustomDownloadListener())
        webView.webChromeClient = object : WebChromeClient() {
            // Links that open a new window are sent to the external web screen instead of a child
            // WebView: the URL is taken from the first navigation of a temporary window handed
            // back through resultMsg.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                // Returning false tells the WebView no window was created, so the request is
                // dropped.
                val context = view?.context ?: return false
                val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
                val tempView = WebView(context)
                tempView.webViewClient = object : WebViewClient() {
                    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        url?.let { openWebPage(it) }
                        // Destroyed via post so the WebView isn't torn down inside its own
                        // callback; returning true stops it loading the URL itself.
                        view?.let { v -> v.post { v.destroy() } }
                        return true
                    }
                }
                transport.webView = tempView
                // Sending the message hands tempView to the WebView, which then navigates it to
                // the new window's URL and so triggers the override above.
                resultMsg.sendToTarget()
                return true
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // Falls back to a 1x1 bitmap when the platform gives no default poster, so video
                // elements get a blank image instead of null.
                return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                onPageFinished()
            }

            // Each challenge is logged; debug builds answer with the configured credentials,
            // either of which may be null, while other builds use the default handling, which
            // cancels the request.
            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                Timber.e("WEB_RULES_ACCEPTANCE onReceivedHttpAuthRequest host=$host realm=$realm")
                if (appMetaInfo.isDebug) {
                    handler?.proceed(
                        appMetaInfo.httpAuthCredentials?.username,
                        appMetaInfo.httpAuthCredentials?.password
                    )
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }
        }
    }

    private fun onPageFinished() {
        // The checks make repeat calls harmless, since a page can finish loading more than once.
        if (!progressBar.isGone) progressBar.visibility = View.GONE
        if (!webView.isVisible) webView.visibility = View.VISIBLE
    }

    private fun openWebPage(url: String) {
        router.openScreen(WebPayload.external(url))
    }

    /**
     * The message text is resolved lazily from the error through the callback; the single button,
     * labelled retry, only dismisses, so a new attempt needs another accept tap.
     */
    private fun showRejectionDialog(errorData: IErrorData) = router
        .obtainDialog(
            SimpleErrorWithContactsContentCreator(
                context = requireContext(),
                message = IStringVO.Callback { errorData.getUiDescription(it) },
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err)
                    addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
                }.build()
            )
        )
        .show()

    /**
     * The continue button gets no handler here; the secondary button runs the view model's
     * cancel-and-sign-out path.
     */
    private fun showCancelDialog() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.signin_accept_rules_cancel_dialog_message),
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.signin_accept_rules_cancel_dialog_title)
                    addPrimaryButton(IStringVO.Resource(R.string.general_continue))
                    addSecondaryButton(
                        text = IStringVO.Resource(R.string.action_sign_out_from_account),
                        onClick = { viewModel.onSignOutClick() }
                    )
                }.build()
            )
        )
            .show()
    }

    private inner class CustomDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // requireActivity throws if the fragment is detached; the download subscription joins
            // the fragment's on-stop disposables.
            requireActivity()
                .downloadFileByUrl(url, contentDisposition, mimetype)
                .addTo(rxScopeProvider.onStopDisposables)
        }
    }
}
