/*
 * Loads the URI passed through instantiate into a ProxifiedWebView and shows a progress bar until
 * a page finishes loading. The URI is read lazily from the arguments, so creating the fragment any
 * other way fails on first use. The host pauses and resumes the web view through onSelected and
 * onUnselected, and onDestroyView destroys it. Becoming visible locks the activity to portrait.
 */
package com.meldalor.ui.view.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.meldalor.R
import com.meldalor.ui.view.contract.ISelectableView
import com.meldalor.ui.view.custom.view.ProxifiedWebView
import com.meldalor.core.ui.view.fragment.base.RxFragment
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import java.net.URI

class EventHeaderMatchCenterFragment : RxFragment(), ISelectableView {
    private val uri: URI by lazy {
        // Throws when the argument is missing or is not a URI; first read happens in
        // onViewCreated.
        arguments?.getSerializable(EXTRA_URI) as? URI ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }
    /**
     * Both are assigned in onViewCreated; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var webView: ProxifiedWebView

    companion object {
        private const val EXTRA_URI = "uri"

        fun instantiate(uri: URI): EventHeaderMatchCenterFragment {
            val fragment = EventHeaderMatchCenterFragment()
            val arguments = Bundle()
            arguments.putSerializable(EXTRA_URI, uri)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps the resolved uri across configuration changes, while the
        // view and web view are still rebuilt each time.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.f_match_center, null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        progressBar = view.findViewById(R.id.f_match_center_progress_bar)
        webView = view.findViewById(R.id.f_match_center_web_view)
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            // Falls back to a 1x1 bitmap when the system provides no video poster
            override fun getDefaultVideoPoster(): Bitmap {
                return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Fires for every finished page load. The first call swaps the progress bar for the
            // web view, and later calls repeat the same swap.
            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.gone()
                webView.visible()
            }
        }
        webView.loadUrl(uri.toString())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            activity?.let {it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}
        }
    }

    override fun onSelected() {
        // The view check skips calls made before onViewCreated assigns webView, or after
        // onDestroyView has destroyed it.
        if (view != null) {
            webView.onResume()
        }
    }

    override fun onUnselected() {
        if (view != null) {
            webView.onPause()
        }
    }

    override fun onDestroyView() {
        // The web view is destroyed before super so it is torn down while the view is still in
        // place.
        webView.destroy()
        super.onDestroyView()
    }
}
