/*
 * Shows a web page inside an Epoxy list item through a WebView and relays messages from the page
 * back to the app. bind copies the fullscreen callback and block flag into the holder, applies the
 * aspect ratio in portrait, and loads the URL at once only when asked to, recording the loaded URL
 * in the WebView's tag. onVisibilityStateChanged uses that tag to load the page when the item
 * first becomes visible, and resumes or pauses the WebView as visibility changes. The holder
 * configures each WebView once, injecting a script after every page load that forwards window
 * messages to a JavaScript interface registered as "android". That interface parses each message
 * with Gson and, on the UI thread, invokes the callback for "fullscreenTranslationClosed" only
 * while fullscreen is blocked.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import android.graphics.Bitmap
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.view.custom.view.NoActionModeWebView
import com.meldalor.core.impl.fon.web.ui.view.MeldalorJavascriptInterface
import com.meldalor.core.impl.fon.web.ui.view.MeldalorJavascriptInterfaceData
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import timber.log.Timber

@EpoxyModelClass public abstract class WebTranslationEpoxyModel : EpoxyModelWithHolder<WebTranslationEpoxyModel.Holder>() {
    /**
     * Copied into the holder on every bind, so the holder's JavaScript interface always calls the
     * listener of the most recently bound model.
     */
    @EpoxyAttribute public var onFullscreenClosedMessageListener: (() -> Unit)? = null

    @EpoxyAttribute public var onOpenFullscreenListener: (() -> Unit)? = null

    @EpoxyAttribute public var onOpenPipClickListener: (() -> Unit)? = null

    @EpoxyAttribute lateinit var viewObject: WebTranslationVO

    override fun getDefaultLayout(): Int = R.layout.vh_web_translation

    override fun bind(holder: Holder) {
        holder.onFullscreenClosedMessageReceived = onFullscreenClosedMessageListener
        // The interface reads this flag when a message arrives, so the value from the latest bind
        // decides whether the callback fires.
        holder.isFullscreenBlocked = viewObject.translationItem.isFullScreenBlocked

        // Only portrait sets a ratio; in other orientations a recycled container keeps the ratio
        // from the layout or from a previous bind.
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }


        if (viewObject.shouldStartPlayingImmediately) {
            holder.webView.loadUrl(viewObject.translationItem.url)
            // The tag records which URL this WebView has loaded, so a later VISIBLE event does not
            // reload the same page.
            holder.webView.tag = viewObject.translationItem.url
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: Holder) {
        when (visibilityState) {
            VisibilityState.VISIBLE -> {
                // The tag is null when bind skipped loading, so the first VISIBLE event loads the
                // page; a tag holding a different URL also triggers a reload.
                if (view.webView.tag != viewObject.translationItem.url) {
                    view.webView.loadUrl(viewObject.translationItem.url)
                    view.webView.tag = viewObject.translationItem.url
                }
                view.webView.onResume()
            }

            VisibilityState.INVISIBLE -> {
                view.webView.onPause()
            }

            else -> super.onVisibilityStateChanged(visibilityState, view)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val webView by bind<NoActionModeWebView>(R.id.web_view)

        var onFullscreenClosedMessageReceived: (() -> Unit)? = null
        var isFullscreenBlocked = false

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // JavaScript must be enabled for both the injected listener script and the registered
            // interface to work.
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            // LOAD_NO_CACHE makes every load fetch from the network instead of reusing cached
            // responses.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webView.webViewClient = object : WebViewClient() {
                // The injected script calls a global named "android", so it depends on the
                // interface name chosen in onCreateJavascriptInterfaceData; renaming one without
                // the other silently breaks message delivery.
                override fun onPageFinished(view: WebView, url: String) {
                    // Forward the page's window messages to the app's javascript interface
                    webView.loadUrl(
                        "javascript:"
                                    + "(function() {"
                                    + "window.parent.addEventListener ('message', function(event) { "
                                    + "android.webToApplicationMessage(event.data)"
                                    + "})"
                                    + "})()"
                    )
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning false lets the WebView load every navigation itself, inside this
                    // item.
                    return false
                }
            }

            with(onCreateJavascriptInterfaceData()) {
                webView.addJavascriptInterface(meldalorJavascriptInterface, name)
            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap {
                    // The platform default may be null, so a 1x1 RGB_565 bitmap serves as a
                    // non-null, practically invisible poster.
                    return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                }
            }
        }

        private fun onCreateJavascriptInterfaceData(): MeldalorJavascriptInterfaceData {
            return MeldalorJavascriptInterfaceData(
                name = "android",
                meldalorJavascriptInterface = TranslationMeldalorJavascriptInterface()
            )
        }

        /**
         * Declared inner so it can reach the holder's webView, block flag and callback.
         */
        inner class TranslationMeldalorJavascriptInterface : MeldalorJavascriptInterface() {
            private val logTag = "WEB_TRANSLATION"
            private val gson = Gson()

            @JavascriptInterface
            override fun webToApplicationMessage(json: String) {
                // Methods marked @JavascriptInterface are called on a WebView background thread,
                // not the UI thread.
                super.webToApplicationMessage(json)
                Timber.d("$logTag android#webToApplicationMessage $json")

                val message = try {
                    gson.fromJson(json, TranslationWebToApplicationMessage::class.java)
                } catch (e: JsonParseException) {
                    Timber.w(e, "$logTag can`t parse web message")
                    // Malformed JSON is logged and the message is dropped.
                    return
                }
                if (message.type == "fullscreenTranslationClosed") {
                    // post moves the callback onto the UI thread, and the flag is checked when the
                    // runnable runs rather than when the message arrived.
                    webView.post {
                        if (isFullscreenBlocked) {
                            onFullscreenClosedMessageReceived?.invoke()
                        }
                    }
                }
            }
        }
    }
}
