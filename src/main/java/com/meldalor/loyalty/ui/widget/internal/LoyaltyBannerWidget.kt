/*
 * Shows a loyalty banner as a web page in a WebView, with a shimmer placeholder until the page
 * finishes loading. acceptState either posts new data into the page already loaded through
 * window.postMessage or loads a new URL. pendingLastKnownEntity holds the entity being loaded and
 * becomes lastKnownEntity in onPageFinished, which then posts that entity's messages and reveals
 * the WebView. A touch listener turns short presses into calls to the click callback.
 */
package com.meldalor.loyalty.ui.widget.internal

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.impl.fon.ui.widget.outline.BannerOutlineProvider

import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
class LoyaltyBannerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerWidget(context, attrs, defStyleAttr) {

    private val backgroundView: ShimmerFrameLayout
    val webView: WebView
    /**
     * Entity whose URL was last passed to loadUrl; it is copied into lastKnownEntity only when
     * that page reports it has finished.
     */
    private var pendingLastKnownEntity: LoyaltyEntityVO.Banner? = null
    private var lastKnownEntity: LoyaltyEntityVO.Banner? = null
    /**
     * Must be set before the first short press on a banner with a click URL, since reading a
     * lateinit before assignment throws.
     */
    private lateinit var onBannerClickedCallback: (url: String) -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.v_loyalty_entity, this, true).apply {
            backgroundView = findViewById(R.id.shimmer_background_view)
            webView = findViewById(R.id.web_view)

            backgroundView.outlineProvider = BannerOutlineProvider()
            backgroundView.clipToOutline = true

            with (webView) {
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                webChromeClient = WebChromeClient()
                webViewClient = object: WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Promoting only after the load lets acceptState tell a finished page from
                        // one still loading.
                        lastKnownEntity = pendingLastKnownEntity
                        lastKnownEntity ?.let(::sendMessage)
                        backgroundView.hideShimmer()
                        if (!webView.isVisible) webView.visibility = View.VISIBLE
                    }
                }
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                // Hide webview initially
                if (!webView.isInvisible) webView.visibility = View.INVISIBLE

            }

            // Show background loading animation initially
            backgroundView.showShimmer(true)

        }
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (url: String) -> Unit) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    fun acceptState(entity: LoyaltyEntityVO.Banner) {
        setClickListener(entity)

        // Reuse the page only when promo and base URL match and no other load is in flight; while
        // a new entity's page is loading, pending differs from last, so the page is loaded again.
        if (lastKnownEntity ?. promoId == entity.promoId
            && lastKnownEntity ?. baseUrl == entity.baseUrl
            && pendingLastKnownEntity === lastKnownEntity
        ) {
            // Reuse webview without reloading page. Send only new data.
            Timber.d("Updating loyalty web page")
            sendMessage(entity)

        } else {
            // Load new page.
            Timber.d("Opening loyalty web page: ${entity.url}")

            // Hide webview and show loading animation
            if (!webView.isInvisible) webView.visibility = View.INVISIBLE
            // The placeholder runs until onPageFinished hides it and shows the WebView.
            backgroundView.showShimmer(true)

            pendingLastKnownEntity = entity
            webView.loadUrl(entity.url)
        }
    }

    private fun sendMessage(entity: LoyaltyEntityVO.Banner) {
        // The progress message is posted before the welcome message; a null message is skipped.
        entity.progressMessage ?.let(::sendMessage)
        entity.welcomeMessage ?.let(::sendMessage)
    }

    private fun sendMessage(message: String) {
        with(webView) {
            // The message is inserted into the script as is, so it must be a valid JavaScript
            // expression; the page receives its JSON string. The result is ignored.
            evaluateJavascript("window.postMessage(JSON.stringify($message), '*');") {}
        }
    }

    private fun setClickListener(entity: LoyaltyEntityVO.Banner) {
        entity.clickUrl ?.let { clickUrl ->
            // If click url not null, set a touch lister that checks if a user just clicks on view
            Timber.d("Setting click url: $clickUrl")
            webView.setOnTouchListener(CheckForClickTouchLister {
                if (isDebuggable(entity.url)) {
                    with(webView) {
                        // Copy the current page HTML to the clipboard
                        evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();") { html ->
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = android.content.ClipData.newPlainText("html", html)
                            clipboard.setPrimaryClip(clip)

                            val toast = Toast.makeText(context, "HTML copied to clipboard", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }

                } else {
                    // Passes the entity's click URL, not the page URL.
                    onBannerClickedCallback(clickUrl)
                }
            })
        } ?: run {
            // Without a click URL, the listener left from a previous entity is removed so old taps
            // stop firing.
            webView.setOnTouchListener(null)
        }
    }

    private class CheckForClickTouchLister(
        private val handler: (() -> Unit)? = null
    ) : View.OnTouchListener {

        private val MAX_TOUCH_DURATION_MILLIS = 200
        private var downEventTimeMillis = 0L

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    downEventTimeMillis = event.eventTime
                MotionEvent.ACTION_UP -> {
                    val touchDurationMillis = event.eventTime - downEventTimeMillis
                    // Only the time from down to up is checked, not movement. Down at 1000 and up
                    // at 1150 gives 150, which fires; up at 1250 gives 250, which does not.
                    if (touchDurationMillis <= MAX_TOUCH_DURATION_MILLIS) {
                        handler ?.invoke()
                    }
                }
            }
            // Consuming every event means the WebView's own touch handling, such as scrolling or
            // in-page taps, never runs while this listener is set.
            return true
        }
    }

    internal fun isDebuggable(url: String) = false
}
