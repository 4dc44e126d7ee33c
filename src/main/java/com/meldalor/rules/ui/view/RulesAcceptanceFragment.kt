/*
 * Shows the rules page in a WebView and lets the user accept it. instantiate stores the payload in
 * the fragment arguments, and the lazy payload property reads it back. createUi binds the views,
 * then setupUi loads the URL and wires the accept button and the view model observers. A success
 * event leaves the screen, a rejection opens an error dialog, and a back press notifies the view
 * model before the default handling. Links that open new windows go to a separate web screen, and
 * downloads go to the activity's downloader.
 */
package com.meldalor.rules.ui.view

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.rules.ui.data.RulesAcceptancePayload
import com.meldalor.rules.ui.viewmodel.IRulesAcceptanceViewModel
import com.solrerix.ui.core.common.ext.downloadFileByUrl
import com.meldalor.web.ui.data.WebPayload

class RulesAcceptanceFragment : BaseFragment<IRulesAcceptanceViewModel>() {

    companion object {
        fun instantiate(payload: RulesAcceptancePayload): RulesAcceptanceFragment {
            val fragment = RulesAcceptanceFragment()
            fragment.arguments = Bundle().apply {
                // The key must match the one read by the payload property.
                putParcelable("payload", payload)
            }
            return fragment
        }
    }

    /**
     * These views are set only in createUi, so any code that touches them must run after it.
     */
    private lateinit var progressBar: View
    private lateinit var acceptBtn: Button
    private lateinit var webView: WebView
    /**
     * Read on first access. A fragment created without instantiate fails here with
     * UninitializedPropertyAccessException instead of producing a null payload.
     */
    val payload: RulesAcceptancePayload by lazy {
        arguments?.getParcelable<RulesAcceptancePayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${RulesAcceptancePayload::class.java.canonicalName} missing"
            )
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(title = StringVO.Resource(R.string.section_terms_and_conditions))
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(R.layout.f_rules_acceptance, container, false)
        progressBar = root.findViewById(R.id.f_rules_acceptance_progress_bar)
        acceptBtn = root.findViewById(R.id.f_rules_acceptance_accept)
        webView = root.findViewById(R.id.f_rules_acceptance_web_view)
        return root
    }

    override fun setupUi(root: View, savedInstanceState: Bundle?) {
        // Only registers callbacks and starts loading. The callbacks touch views already bound in
        // createUi.
        setupWebView()

        acceptBtn.setOnClickListener {
            viewModel.acceptRules()
        }

        // Tied to viewLifecycleOwner, so router.exit and the dialog are only triggered while the
        // view exists.
        viewModel.onRulesAcceptedEvent.observe(viewLifecycleOwner) {
            router.exit()
        }
        viewModel.rejectionMessage.observe(viewLifecycleOwner) {
            showRejectionDialog(it)
        }
    }

    override fun handleBackPressed(): Boolean {
        // The view model is told about the closing first, and the base class still decides the
        // result.
        viewModel.onRulesClosed()
        return super.handleBackPressed()
    }

    private fun setupWebView() {
        with(webView) {
            with(settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                defaultTextEncodingName = "utf-8"
                // Needed for onCreateWindow below to be called for links that ask for a new
                // window.
                setSupportMultipleWindows(true)
            }
            setDownloadListener(CustomDownloadListener())

            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // The link URL is taken from the first navigation of a temporary window handed
                    // back through resultMsg, and opened as a separate screen.
                    val context = view?.context ?: return false
                    // Without a WebViewTransport there is nowhere to hand a new window, so
                    // returning false declines the request.
                    val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
                    // Never shown on screen. It only captures the first URL the new window tries
                    // to load.
                    val tempView = WebView(context)
                    tempView.webViewClient = object : WebViewClient() {
                        @Suppress("DEPRECATION", "OverridingDeprecatedMember")
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            url?.let { openWebPage(it) }
                            // The destroy is posted so the view is not torn down inside its own
                            // callback.
                            view?.let { v -> v.post { v.destroy() } }
                            // True stops the temporary view from loading the page itself.
                            return true
                        }
                    }
                    transport.webView = tempView
                    // Hands tempView back to the requesting WebView. Returning true reports that
                    // the window was created.
                    resultMsg.sendToTarget()
                    return true
                }

                override fun getDefaultVideoPoster(): Bitmap {
                    // When the platform gives no poster, a 1x1 RGB_565 bitmap keeps the non-null
                    // return type valid.
                    return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(
                        1,
                        1,
                        Bitmap.Config.RGB_565
                    )
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String) {
                    // Runs after every finished load, so repeated calls only re-apply the same
                    // visibility.
                    this@RulesAcceptanceFragment.onPageFinished()
                }
            }

            // The first access to payload usually happens here.
            loadUrl(payload.url)
        }
    }

    private fun onPageFinished() {
        progressBar.isGone = true
        webView.isVisible = true
    }

    /**
     * The current WebView stays untouched; the link is handed to the router as a WebPayload.
     */
    private fun openWebPage(url: String) {
        router.openScreen(
            WebPayload(
                url,
                "",
                null,
                false
            )
        )
    }

    /**
     * The message callback resolves the text from ErrorData with the context it is given. The
     * dialog's only button, labelled retry, just dismisses it, so the user retries by pressing
     * accept again.
     */
    private fun showRejectionDialog(errorData: ErrorData) {
        router.obtainDialog(
            SimpleErrorWithContactsContentCreator(
                context = requireContext(),
                message = StringVO.Callback { context ->
                    errorData.getUiDescription(context)
                },
                DialogContentConfig.Builder().apply {
                    setTitle(StringVO.Resource(R.string.err))
                    addSimpleDismissButton(StringVO.Resource(R.string.action_retry))
                }.build()
            )
        ).show()
    }

    /**
     * Inner class so it can reach requireActivity, which throws if the fragment is detached.
     * userAgent and contentLength are ignored; only the URL, content disposition and MIME type are
     * forwarded.
     */
    private inner class CustomDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            requireActivity().downloadFileByUrl(url, contentDisposition, mimetype)
        }
    }
}
