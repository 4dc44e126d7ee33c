/*
 * Shows a translation inside a WebView in an Epoxy row. The holder configures the WebView once,
 * when its view is first bound. Each model bind makes the container visible, applies the aspect
 * ratio in portrait, and loads the item's URL. Attach, detach and visibility callbacks resume and
 * pause the WebView, so it stays active only while the row is on screen.
 */
package com.meldalor.event.ui.holder.eventheader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.meldalor.R
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.view.custom.view.NoActionModeWebView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class WebTranslationEpoxyModel : EpoxyModelWithHolder<WebTranslationEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {

        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val webView by bind<NoActionModeWebView>(R.id.web_view)

        /**
         * This runs once per holder, unlike the model's bind, so these settings carry over to
         * every later URL loaded in this WebView.
         */
        @SuppressLint("SetJavaScriptEnabled")
        override fun bindView(itemView: View) {
            super.bindView(itemView)

            with(webView) {
                with(settings) {
                    domStorageEnabled = true
                    javaScriptEnabled = true
                    // Pages are always fetched from the network instead of the cache, so a reload
                    // shows the current state of the translation.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }

                webViewClient = object : WebViewClient() {

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        // Returning false lets this WebView load every navigation itself, keeping
                        // the page inside the row.
                        return false
                    }
                }
                webChromeClient = object : WebChromeClient() {

                    // When the platform gives no poster, a blank one-pixel bitmap is returned, so
                    // video elements never fall back to the WebView's built-in placeholder image.
                    override fun getDefaultVideoPoster(): Bitmap? {
                        return super.getDefaultVideoPoster()
                            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                    }
                }
            }
        }
    }

    @EpoxyAttribute
    var onOpenPipClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var onOpenFullscreenListener: (() -> Unit)? = null

    @EpoxyAttribute
    lateinit var viewObject: WebTranslationVO

    override fun bind(holder: Holder) {
        // The visibility is written only when the container is not already visible.
        if (!holder.container.isVisible) {
            holder.container.visibility = View.VISIBLE
        }
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
        // The URL is loaded on every bind, so rebinding the same model reloads the page.
        holder.webView.loadUrl(viewObject.translationItem.url)
    }

    /**
     * Resuming on attach and pausing on detach keeps an off-screen WebView from staying active.
     */
    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.webView.onResume()
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.webView.onPause()
    }

    /**
     * Epoxy's VISIBLE and INVISIBLE states resume and pause the WebView too. Every other state
     * goes to the default handling.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: Holder) {
        when (visibilityState) {
            VisibilityState.VISIBLE -> {
                view.webView.onResume()
            }
            VisibilityState.INVISIBLE -> {
                view.webView.onPause()
            }
            else -> {
                super.onVisibilityStateChanged(visibilityState, view)
            }
        }
    }
}
