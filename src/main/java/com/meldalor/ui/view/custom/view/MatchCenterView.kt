/*
 * Shows a web page inside a frame layout, with a progress bar in its place until the page has
 * loaded. Setting uri shows the progress bar, hides the web view and starts the load; the
 * WebViewClient's onPageFinished then hides the bar and shows the web view again. onShow, onHide
 * and onDestroy pass through to the WebView's resume, pause and destroy, so the host must call
 * onDestroy last and not touch the view after it.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.meldalor.R
import com.meldalor.ui.view.contract.IDestroyableView
import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.ui.view.custom.view.base.BaseFrameLayout
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.visible
import java.net.URI

class MatchCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseFrameLayout(context, attrs, defStyleAttr), IHideableView, IDestroyableView {

    private val progressBar: ProgressBar
    private val webView: ProxifiedWebView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.v_match_center, this, true)

        progressBar = findViewById(R.id.v_match_center_progress_bar)
        webView = findViewById(R.id.v_match_center_web_view)
        // JavaScript and DOM storage are both enabled for any page that is loaded.
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            // The progress bar stays on screen until this callback runs, so the web view stays
            // hidden until a load reports that it has finished.
            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.gone()
                webView.visible()
            }
        }

    }

    override fun onShow() {
        webView.onResume()
    }

    override fun onHide() {
        webView.onPause()
    }

    override fun onDestroy() {
        webView.destroy()
    }

    /**
     * Every assignment restarts the load, even when the value has not changed; assigning null
     * still shows the progress bar and passes null to loadUrl.
     */
    var uri: URI? = null
        set(value) {
            field = value
            progressBar.visible()
            webView.invisible()
            webView.loadUrl(value?.toString())
        }

}
