/*
 * Shows a web stream slide and switches between a loading spinner and a WebView according to which
 * WebStream variant is bound. A Loading bind resets the WebView and shows the spinner. An
 * Available bind sets up the WebView's settings and clients and starts loading the URL. The
 * WebView stays invisible until its client's onPageFinished callback swaps it in for the spinner.
 * Because holders are recycled, every bind replaces both clients, so callbacks from an earlier
 * bind stop acting on this view.
 */
package com.meldalor.event.tablet.ui.adapter.slider.viewholder

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.NoActionModeWebView
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.functions.Consumer

class WebStreamViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<FloatingEventUIEvent>
) : BaseViewHolder<FloatingEventTranslationVO.WebStream>(ViewCreator(parent)) {

    private val container: View = itemView.findViewById(R.id.container)
    private val webView: NoActionModeWebView = itemView.findViewById(R.id.web_view)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

    override fun bind(state: FloatingEventTranslationVO.WebStream) {
        when (state) {
            is FloatingEventTranslationVO.WebStream.Loading -> {
                container.setBackgroundColor(state.bgColor.get(container.context))

                // A page from an earlier Available bind must not toggle visibility while Loading.
                webView.webViewClient = WebViewClient()
                // Stops any page still in flight from an earlier Available bind, so its content
                // does not go on loading behind the spinner.
                webView.stopLoading()

                // The visibility checks write only on a change, so repeated Loading binds leave
                // views that are already in the right state untouched.
                if (!progressBar.isVisible()) {
                    progressBar.visibility = View.VISIBLE
                }

                if (!webView.isInvisible()) {
                    webView.visibility = View.INVISIBLE
                }
            }

            is FloatingEventTranslationVO.WebStream.Available -> {
                container.setBackgroundColor(state.bgColor.get(container.context))

                // With a transparent WebView, the container colour set above shows through
                // wherever the page itself draws no background.
                webView.setBackgroundColor(Color.TRANSPARENT)

                // The spinner shows and the page stays hidden until onPageFinished reports that
                // loading has finished, even when the previous bind already showed a finished
                // page.
                if (!progressBar.isVisible()) {
                    progressBar.visibility = View.VISIBLE
                }

                if (!webView.isInvisible()) {
                    webView.visibility = View.INVISIBLE
                }

                webView.settings.domStorageEnabled = true
                webView.settings.javaScriptEnabled = true
                webView.webChromeClient = object : WebChromeClient() {
                    // Falls back to a 1x1 bitmap when the system provides no video poster
                    override fun getDefaultVideoPoster(): Bitmap? {
                        return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(
                            1,
                            1,
                            Bitmap.Config.RGB_565
                        )
                    }
                }

                // onPageFinished can run more than once for one load, for example on a redirect.
                // The guarded writes make the repeats harmless: after the first call, the spinner
                // is invisible and the WebView visible.
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        if (!progressBar.isInvisible()) {
                            progressBar.visibility = View.INVISIBLE
                        }
                        if (!webView.isVisible()) {
                            webView.visibility = View.VISIBLE
                        }
                    }
                }

                // The URL is the string form of state.state. Loading it after both clients are
                // attached means the first onPageFinished reaches the new client.
                webView.loadUrl(state.state.toString())
            }
        }
    }

    private class ViewCreator(
        private val parent: ViewGroup
    ) : IViewCreator {
        override fun createView(): View {
            return LayoutInflater
                .from(parent.context)
                .inflate(R.layout.vh_floating_event_web, parent, false)
        }
    }
}
