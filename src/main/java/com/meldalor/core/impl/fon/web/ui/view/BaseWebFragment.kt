package com.meldalor.core.impl.fon.web.ui.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.gson.Gson
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.navigation.api.domain.IIntentHandler
import javax.inject.Inject

/**
 * A screen that is one WebView: pages talk to the app through the "android" javascript interface,
 * and links, finished pages and file choosers are handed to the subclass.
 */
abstract class BaseWebFragment<VM : IWebViewModel> : BaseFragment<VM>() {

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var gson: Gson

    protected abstract val logTag: String

    protected lateinit var webView: WebView
        private set

    protected lateinit var progressBar: StyledLoader
        private set

    protected lateinit var problemStateWidget: ProblemStateWidget
        private set

    /**
     * Holds the full-screen view a page asks for (a video, say) above the WebView while it shows.
     */
    protected lateinit var customViewContainer: FrameLayout
        private set

    /**
     * Screens with a layout of their own include v_base_web in it (or add this view to it).
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.v_base_web, container, false)

    /**
     * The web views are looked up before the base sets up the screen, so setupUi and onInitWebView
     * can use them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.base_web_view)
        progressBar = view.findViewById(R.id.base_web_progress_bar)
        problemStateWidget = view.findViewById(R.id.base_web_problem_state_widget)
        customViewContainer = view.findViewById(R.id.base_web_custom_view_container)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        onCreateJavascriptInterfaceData().let { webView.addJavascriptInterface(it.meldalorJavascriptInterface, it.name) }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                this@BaseWebFragment.shouldOverrideUrlLoading(request.url)

            override fun onPageFinished(view: WebView, url: String?) {
                this@BaseWebFragment.onPageFinished(url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            private var customViewCallback: CustomViewCallback? = null

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean = onShowWebViewFileChooser(filePathCallback, fileChooserParams)

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                customViewCallback?.onCustomViewHidden()
                customViewCallback = callback
                customViewContainer.removeAllViews()
                customViewContainer.addView(view)
                customViewContainer.visibility = View.VISIBLE
            }

            override fun onHideCustomView() {
                customViewContainer.removeAllViews()
                customViewContainer.visibility = View.GONE
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }
        }
        super.onViewCreated(view, savedInstanceState)
        onInitWebView(webView)
    }

    /**
     * The interface the pages reach as window.<name>; by default the app's messages under "android".
     */
    protected open fun onCreateJavascriptInterfaceData(): MeldalorJavascriptInterfaceData =
        MeldalorJavascriptInterfaceData(
            "android",
            DefaultMeldalorJavascriptInterface(requireContext(), viewModel, gson, router, intentHandler, logTag)
        )

    /**
     * Called once the view exists; the subclass loads its first page here.
     */
    protected abstract fun onInitWebView(webView: WebView)

    /**
     * By default the loaded page replaces the progress bar.
     */
    protected open fun onPageFinished(url: String?) {
        progressBar.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    /**
     * @return true when the chooser was shown and filePathCallback will be called.
     */
    protected open fun onShowWebViewFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean = false

    /**
     * @return true when the link was handled and the WebView must not load it.
     */
    protected open fun shouldOverrideUrlLoading(uri: Uri?): Boolean = false
}
