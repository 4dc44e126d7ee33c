/*
 * Shows a banner by loading its url in a WebView behind a shimmer placeholder, and reveals the
 * page only after a load that finished without an error. acceptState either reuses the loaded page
 * or starts a fresh load. When a successful load finishes, onPageFinished promotes the pending
 * entity to the last known one and posts its messages into the page through JavaScript. The
 * pageLoadedSuccessfully flag is shared by the error callback, onPageFinished and acceptState, so
 * a failed load is retried on the next acceptState. A short tap on the page goes to the click
 * callback, which must be set before the first such tap.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO.Banner
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.outline.BannerOutlineProvider
import timber.log.Timber

class LoyaltyBannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerWidget(context, attrs, defStyleAttr) {

    private val backgroundView: ShimmerFrameLayout
    private val webView: WebView
    /**
     * onReceivedError sets this to false and each acceptState resets it to true; onPageFinished
     * reads it to choose between showing the page and keeping the shimmer.
     */
    private var pageLoadedSuccessfully: Boolean = true
    /**
     * Holds the entity whose page is still loading; it becomes lastKnownEntity only when that load
     * finishes successfully.
     */
    private var pendingLastKnownEntity: Banner? = null
    private var lastKnownEntity: Banner? = null
    /**
     * Must be set before a tap reaches a listener built for a non-blank clickUrl, because reading
     * this lateinit earlier throws.
     */
    private lateinit var onBannerClickedCallback: (clickUrl: String) -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.v_loyalty_entity, this, true)

        backgroundView = findViewById(R.id.shimmer_background_view)
        webView = findViewById(R.id.web_view)

        backgroundView.outlineProvider = BannerOutlineProvider()
        backgroundView.clipToOutline = true

        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (pageLoadedSuccessfully) {
                    // Promoting the pending entity lets acceptState's reuse check treat this page
                    // as current; the messages are posted only now, once the page's scripts can
                    // receive them.
                    lastKnownEntity = pendingLastKnownEntity
                    lastKnownEntity?.let {
                        sendMessage(it)
                    }

                    webView.isVisible = true
                    backgroundView.hideShimmer()
                } else {
                    // This branch also runs for the about:blank page loaded after an error,
                    // because the flag is still false, so the shimmer stays up and the web view
                    // stays hidden.
                    backgroundView.showShimmer(true)
                    webView.isInvisible = true
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                pageLoadedSuccessfully = false
                webView.loadUrl("about:blank")
                super.onReceivedError(view, request, error)
            }
        }

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.isInvisible = true

        backgroundView.showShimmer(true)
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (clickUrl: String) -> Unit) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    fun acceptState(entity: Banner) {
        setClickListener(entity)

        // Read before the reset, so an earlier failed load forces a reload even when the entity
        // matches the last one.
        val reloadWebPage = !pageLoadedSuccessfully
        resetPageLoadedState()

        // Same promoId and baseUrl, with no other page still loading, means the loaded page is
        // reused and only new messages are posted; anything else is a fresh load behind the shimmer.
        if (lastKnownEntity?.promoId == entity.promoId && lastKnownEntity?.baseUrl == entity.baseUrl
            && pendingLastKnownEntity === lastKnownEntity
        ) {
            Timber.d("Updating loyalty web page")

            // On a reload these messages reach the failed or blank page, and onPageFinished posts
            // them again once the new page loads.
            sendMessage(entity)

            if (reloadWebPage) {
                pendingLastKnownEntity = entity
                // Passing false clears only the in-memory cache and keeps disk files, before the
                // page is requested again.
                webView.clearCache(false)
                webView.loadUrl(entity.url)
            }
        } else {
            Timber.d("Opening loyalty web page: ${entity.url}")

            webView.isInvisible = true
            backgroundView.showShimmer(true)

            // Recording the entity before loading tells onPageFinished which entity the page
            // belongs to. Until that load succeeds, this differs from lastKnownEntity, so another
            // acceptState call also starts a fresh load.
            pendingLastKnownEntity = entity
            webView.loadUrl(entity.url)
        }
    }

    /**
     * Posts progressMessage first and then welcomeMessage, skipping either one when it is null.
     */
    private fun sendMessage(entity: Banner) {
        entity.progressMessage?.let {
            Timber.d("LoyaltyBannerWidget#sendMessage progressMessage=$it")
            sendMessage(it)
        }

        entity.welcomeMessage?.let {
            Timber.d("LoyaltyBannerWidget#sendMessage welcomeMessage=$it")
            sendMessage(it)
        }
    }

    private fun sendMessage(message: String) {
        // The message is inserted as a raw JavaScript expression, stringified and posted to the
        // page with any target origin. For example, {"a":1} becomes
        // window.postMessage(JSON.stringify({"a":1}), '*').
        webView.evaluateJavascript("window.postMessage(JSON.stringify($message), '*');") { }
    }

    private fun setClickListener(entity: Banner) {
        val clickUrl: String? = entity.clickUrl

        if (clickUrl.isNullOrBlank()) {
            webView.setOnTouchListener(null)
        } else {
            Timber.d("Setting click url: $clickUrl")
            // Each call builds a new listener bound to this entity, which replaces the previous
            // one.
            val clickListener = CheckForClickTouchLister {
                if (isDebuggable(entity.url)) {
                    // Reads the whole document markup, copies it to the clipboard as plain text
                    // and shows a toast.
                    webView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();") {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("html", it)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(context, "HTML copied to clipboard", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else onBannerClickedCallback(clickUrl)
            }
            webView.setOnTouchListener(clickListener)
        }
    }

    private fun resetPageLoadedState() {
        pageLoadedSuccessfully = true
    }

    // Debug mode (copying the page HTML to the clipboard on click) is always off
    private fun isDebuggable(url: String): Boolean = false

    /**
     * Treats a down followed by an up within 200 ms of event time as a click. For example, a down
     * at 1000 and an up at 1150 invoke the handler, while an up at 1250 does not.
     */
    private class CheckForClickTouchLister(val handler: (() -> Unit)? = null) :
        View.OnTouchListener {

        private val MAX_TOUCH_DURATION_MILLIS = 200
        private var downEventTimeMillis: Long = 0

        override fun onTouch(
            v: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downEventTimeMillis = event.eventTime
                }
                MotionEvent.ACTION_UP -> {
                    if (event.eventTime - downEventTimeMillis <= MAX_TOUCH_DURATION_MILLIS) {
                        handler?.invoke()
                    }
                }
            }
            // Returning true consumes every touch, so the WebView never receives it for scrolling
            // or for taps inside the page.
            return true
        }
    }
}
