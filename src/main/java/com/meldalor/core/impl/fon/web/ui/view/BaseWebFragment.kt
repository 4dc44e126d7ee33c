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
import com.google.gson.Gson
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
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

    @SuppressLint("SetJavaScriptEnabled")
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { webView ->
            this.webView = webView
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.addJavascriptInterface(
                DefaultMeldalorJavascriptInterface(requireContext(), viewModel, gson, router, intentHandler, logTag),
                "android"
            )
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    this@BaseWebFragment.shouldOverrideUrlLoading(request.url)

                override fun onPageFinished(view: WebView, url: String?) {
                    this@BaseWebFragment.onPageFinished(url)
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean = onShowWebViewFileChooser(filePathCallback, fileChooserParams)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitWebView(webView)
    }

    /**
     * Called once the view exists; the subclass loads its first page here.
     */
    protected abstract fun onInitWebView(webView: WebView)

    protected open fun onPageFinished(url: String?) {}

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
