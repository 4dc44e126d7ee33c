/*
 * Shows the match-center slide as a web page in a NoActionModeWebView. Both Loading and Available
 * paint the container with the state's background and show the progress bar over a hidden web
 * view. Available then turns on JavaScript and DOM storage, installs a chrome client and a page
 * client, and loads the address given by state.state.toString(). The page client's onPageFinished
 * is the only place that swaps the progress bar for the web view, so the content stays hidden
 * until a load ends. Every Available bind installs new clients and starts a new load, even when
 * the same address is bound again.
 */
package com.meldalor.event.tablet.ui.adapter.slider.viewholder

import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.NoActionModeWebView
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.functions.Consumer

class MatchCenterViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<FloatingEventUIEvent>
) : BaseViewHolder<FloatingEventTranslationVO.MatchCenterStream>(ViewCreator(parent)) {

    private val container: View = itemView.findViewById(R.id.container)
    private val webView: NoActionModeWebView = itemView.findViewById(R.id.web_view)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

    override fun bind(state: FloatingEventTranslationVO.MatchCenterStream) {
        when (state) {
            is FloatingEventTranslationVO.MatchCenterStream.Loading -> {
                container.setBackgroundColor(state.bgColor.get(container.context))
                if (!progressBar.isVisible) progressBar.visibility = View.VISIBLE
                // INVISIBLE keeps the web view laid out at full size while hidden, unlike the HLS
                // holder, which uses GONE.
                if (!webView.isInvisible) webView.visibility = View.INVISIBLE
            }
            is FloatingEventTranslationVO.MatchCenterStream.Available -> {
                container.setBackgroundColor(state.bgColor.get(container.context))

                // A transparent web view lets the container's background show through until the
                // page paints its own.
                webView.setBackgroundColor(Color.TRANSPARENT)
                // The progress bar is shown again because an earlier finished load on this holder
                // may have hidden it.
                if (!progressBar.isVisible) progressBar.visibility = View.VISIBLE
                if (!webView.isInvisible) webView.visibility = View.INVISIBLE

                webView.settings.domStorageEnabled = true
                webView.settings.javaScriptEnabled = true
                webView.webChromeClient = object : WebChromeClient()
                {
                    override fun getDefaultVideoPoster(): Bitmap? {
                        var result = super.getDefaultVideoPoster()
                        if (result == null) {
                            // If the platform supplies no poster, a 1x1 RGB_565 bitmap is
                            // returned, so the video element gets a tiny blank image instead of
                            // null.
                            result = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                        }
                        return result
                    }
                }
                webView.webViewClient = object : android.webkit.WebViewClient() {
                    // This callback captures this holder's views, so the swap applies to whatever
                    // item the holder is showing when the load ends.
                    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                        if (!progressBar.isInvisible) progressBar.visibility = View.INVISIBLE
                        if (!webView.isVisible) webView.visibility = View.VISIBLE
                    }

                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        // Cancelling the handler stops the load on any certificate error instead
                        // of proceeding over that connection.
                        handler?.cancel()
                    }
                }
                // The address is whatever the nested state's toString returns, so that type must
                // render as a loadable URL.
                webView.loadUrl(state.state.toString())
            }
        }
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.vh_floating_event_match_center,
                parent,
                false
            )
        }
    }
}
