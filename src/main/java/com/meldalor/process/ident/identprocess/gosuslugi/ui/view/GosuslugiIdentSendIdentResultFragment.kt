/*
 * Shows the identification-result web page: the layout is inflated, a WebView is configured, and
 * every URL the view model publishes through identUrl is loaded into it. The loader is hidden and
 * the WebView revealed when a page finishes loading. The cancel button opens a confirmation dialog
 * that calls the view model's cancelProcess if confirmed. initViews must run before setupViews
 * because setup reads the lateinit views.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendIdentResultViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils

class GosuslugiIdentSendIdentResultFragment :
    BaseGosuslugiIdentPageFragment<IGosuslugiIdentSendIdentResultViewModel, GosuslugiIdentViewState.SendIdentResultViewState>() {

    companion object {
        fun instantiate() = GosuslugiIdentSendIdentResultFragment()
    }

    override val tagIsUsedForAnalytics = true

    private lateinit var loader: View
    private lateinit var webView: WebView
    private lateinit var cancelBtn: View

    override fun createUi(inflater: LayoutInflater,
                          container: ViewGroup?,
                          savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_gosuslugi_ident_send_ident_result, container, false)
        // Running setupViews before this would throw UninitializedPropertyAccessException on the
        // lateinit fields.
        initViews(view)
        setupViews()
        return view
    }

    override fun requiresToolbarDivider(): Boolean = true

    private fun initViews(view: View) {
        loader = view.findViewById(R.id.web_loader)
        webView = view.findViewById(R.id.web_view)
        cancelBtn = view.findViewById(R.id.cancel_btn)
    }

    private fun setupViews() {
        setupWebView(webView)
        cancelBtn.setOnClickListener {
            RedIdentProcessDialogUtils.showCancelProcessDialog(router, viewModel::cancelProcess)
        }
        // Tied to the view lifecycle, so no URL is loaded into a destroyed WebView; each new value
        // reloads the page.
        viewModel.identUrl.observe(viewLifecycleOwner, Observer(::loadIdent))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        webView.settings.domStorageEnabled = true
        // The loaded page needs scripts and DOM storage to run.
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            // Swap the loader for the page once it has loaded
            override fun onPageFinished(view: WebView?, url: String?) {
                // onPageFinished fires for every page and redirect, so the checks skip visibility
                // changes that are already in place.
                if (!loader.isGone) loader.visibility = View.GONE
                if (!webView.isVisible) webView.visibility = View.VISIBLE
            }
        }
        // A transparent background lets the fragment's layout show through behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun updateState(state: GosuslugiIdentViewState.SendIdentResultViewState) {
        // Incoming page state is handed straight to the view model.
        viewModel.updateState(state)
    }

    private fun loadIdent(url: String) {
        webView.loadUrl(url)
    }
}
