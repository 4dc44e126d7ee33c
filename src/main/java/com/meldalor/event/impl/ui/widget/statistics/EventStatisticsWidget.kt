/*
 * Hosts a WebView that shows a statistics page and keeps it in step with quote state from the app.
 * setViewObject loads a URL only when it changes and forwards quotesStateJson through
 * window.postMessage. Nothing is forwarded until the page calls the JavaScript bridge to say it is
 * ready; at that point the latest stored state is replayed. After each finished page load the
 * widget observes requestedOffset and turns each emitted pixel value into a bottom margin on the
 * page body. Quote taps come back through the same bridge and are posted to the main thread as UI
 * events.
 */
package com.meldalor.event.impl.ui.widget.statistics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.pxToDip
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent

import timber.log.Timber

/**
 * Epoxy generates EventStatisticsWidget_ from this view, and the public setters below become model
 * properties.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_MATCH_HEIGHT)
class EventStatisticsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val logTag = "STATISTICS_WEB_INTERNAL"

    private val progressBar: View
    private val webView: WebView
    private val gestureDetector: GestureDetector

    private var viewObject: EventStatisticsVO? = null
    /**
     * Starts with no value and is replaced through requestedOffset(). offsetObserver is attached
     * only in onPageFinished, so offsets emitted before the first load finishes are applied once
     * it does.
     */
    private var requestedOffset: LiveData<Int> = MutableLiveData()
    private val offsetObserver: Observer<Int> = OffsetObserver()

    private var appMetaInfo: IAppMetaInfo? = null

    private var uiEventCallback: ((EventIncomingUiEvent) -> Unit)? = null

    /**
     * Set to true only by the page's readiness call. No shown code resets it to false.
     */
    @Volatile
    private var isFrameReadyForSync: Boolean = false

    fun setViewObject(viewObject: EventStatisticsVO) {
        // Loading "a" and then getting "a" again does not reload the page. A null url leaves
        // whatever page is currently loaded.
        if (viewObject.url != null && this.viewObject?.url != viewObject.url) {
            webView.loadUrl(viewObject.url)
        }

        // This must be compared before this.viewObject is overwritten on the next line. Two null
        // JSON values compare equal, so nothing is synced.
        val syncQuotes = viewObject.quotesStateJson != this.viewObject?.quotesStateJson

        this.viewObject = viewObject

        // This can be a no-op while the page is not ready. The state stays in viewObject and is
        // replayed when webToApplicationStartQuotesSync fires.
        if (syncQuotes) {
            syncQuotes()
        }
    }

    /**
     * Only the reference is swapped. offsetObserver attaches to whichever LiveData is current at
     * the next onPageFinished.
     */
    fun requestedOffset(requestedOffset: LiveData<Int>) {
        this.requestedOffset = requestedOffset
    }

    fun setAppMetaInfo(appMetaInfo: IAppMetaInfo) {
        this.appMetaInfo = appMetaInfo
    }

    fun uiEventCallback(cb: ((EventIncomingUiEvent) -> Unit)?) {
        this.uiEventCallback = cb
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_statistics_widget, this, true)

        progressBar = findViewById(R.id.progress_bar)

        webView = findViewById<WebView>(R.id.web_view)
            .also(::initWebView)

        // Any vertical scroll distance asks the parent to stop intercepting, so the page keeps
        // vertical drags. A single tap up hands interception back. Every callback returns false,
        // so no event is consumed here.
        gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) = Unit

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (distanceY != 0f) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onDown(e: MotionEvent) = false

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) = false

            override fun onLongPress(e: MotionEvent) = Unit

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        })
    }

    /**
     * Swaps the loading indicator for the page after any load finishes. The checks skip redundant
     * visibility changes on later loads.
     */
    private fun onPageFinished(url: String?) {
        if (!progressBar.isGone) {
            progressBar.visibility = View.GONE
        }
        if (!webView.isVisible) {
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Returning false lets the WebView load every URL itself.
     */
    private fun shouldOverrideUrlLoading(url: Uri?): Boolean {
        return false
    }

    private fun initWebView(webView: WebView) {
        val webViewClient = CustomWebViewClient(
            onPageFinishedCallback = ::onPageFinished,
            shouldOverrideUrlLoadingCallback = ::shouldOverrideUrlLoading
        )

        with(webView) {
            settings.applySettings()

            setBackgroundColor(Color.TRANSPARENT)

            setWebViewClient(webViewClient)
            setWebChromeClient(CustomWebChromeClient(webView, webViewClient))

            // The page reaches these methods as androidProcessCallback. @JavascriptInterface
            // methods run off the main thread, which is why their bodies are posted to handler.
            addJavascriptInterface(AndroidWebViewCallback(), "androidProcessCallback")

            // The gesture detector sees every touch. The listener returns the widget's own
            // FrameLayout handling of the event, and that result decides whether the WebView
            // processes the event too.
            setOnTouchListener { view, event ->
                gestureDetector.onTouchEvent(event)
                super.onTouchEvent(event)
            }
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    override fun onDetachedFromWindow() {
        webView.destroy()

        super.onDetachedFromWindow()

        // observeForever is not tied to a lifecycle, so without this removal the LiveData would
        // keep the observer, and with it this widget, referenced.
        requestedOffset.removeObserver(offsetObserver)
    }

    /**
     * Both conditions are required. The JSON is inlined as a JavaScript literal: {"a":1} becomes
     * window.postMessage(JSON.stringify({"a":1}), '*'), so the page receives it as a string
     * message.
     */
    private fun syncQuotes() {
        if (webView.isAttachedToWindow && isFrameReadyForSync) {
            val quotesStateJson = viewObject?.quotesStateJson
            if (quotesStateJson != null) {
                Timber.d("$logTag onSyncQuotes $quotesStateJson")

                webView.evaluateJavascript("window.postMessage(JSON.stringify($quotesStateJson), '*');") {
                    // NO-OP
                }
            }
        }
    }

    companion object {
        /**
         * JavaScript must be enabled for the bridge, the postMessage calls and the margin script
         * to work.
         */
        private fun WebSettings.applySettings() = apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            setSupportMultipleWindows(true)
        }
    }

    private inner class OffsetObserver : Observer<Int> {
        override fun onChanged(t: Int?) {
            // A null value is treated as 0. The pixel value is converted to dip and then written
            // as a CSS px margin.
            val offset = context.pxToDip(t ?: 0)

            Timber.d("$logTag setOffset ${t}px")

            webView.evaluateJavascript("(function(){ document.body.style.marginBottom = '${offset}px'})();") {
                // NO-OP
            }
        }
    }

    private inner class AndroidWebViewCallback {

        @JavascriptInterface
        fun webToApplicationStartQuotesSync(p: String) {
            // Moves to the main thread, where WebView calls and syncQuotes must run.
            handler.post {
                isFrameReadyForSync = true
                syncQuotes()
            }
        }

        @JavascriptInterface
        fun webToApplicationTapQuote(json: String) {
            Timber.d("$logTag webToApplicationTapQuote $json")

            // The JSON is passed through unparsed for the event handler to interpret.
            handler.post {
                uiEventCallback?.invoke(EventIncomingUiEvent.OnWebQuoteClicked(json))
            }
        }
    }

    private inner class CustomWebViewClient(
        private val onPageFinishedCallback: (String?) -> Unit,
        private val shouldOverrideUrlLoadingCallback: (Uri?) -> Boolean
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedCallback.invoke(url)

            // Removing and re-adding makes LiveData deliver its latest value to the observer
            // again. This reapplies the margin to each freshly loaded document, which would
            // otherwise lack it.
            requestedOffset.removeObserver(offsetObserver)
            requestedOffset.observeForever(offsetObserver)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ) = try {
            shouldOverrideUrlLoadingCallback.invoke(request?.url)
        } catch (e: Exception) {
            Timber.e(e)
            super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Older String overload. It parses the URL to a Uri so both overloads go through the same
         * callback.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = try {
            shouldOverrideUrlLoadingCallback.invoke(url?.let(Uri::parse))
        } catch (e: Exception) {
            Timber.e(e)
            super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // WebResourceError.getDescription needs API 23, so the error is only logged from that
            // level up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.e("$logTag onReceivedError request=${request?.url} error=${error?.description}")
            }
            super.onReceivedError(view, request, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Timber.d("$logTag onPageStarted url=$url")
            super.onPageStarted(view, url, favicon)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            Timber.d("$logTag onLoadResource url=$url")
            super.onLoadResource(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Timber.e("$logTag onReceivedSslError error=$error")

            super.onReceivedSslError(view, handler, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            Timber.e("$logTag onReceivedHttpError request=${request?.url} errorResponse=${errorResponse?.statusCode}/${errorResponse?.reasonPhrase}")
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // When appMetaInfo reports isDebug, the challenge is answered with httpAuthCredentials
            // if they exist. Otherwise the default handling applies.
            if (appMetaInfo?.isDebug == true) {
                appMetaInfo?.httpAuthCredentials?.apply {
                    handler?.proceed(username, password)
                }
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }
    }

    private inner class CustomWebChromeClient(
        private val webView: WebView,
        private val webViewClient: WebViewClient
    ) : WebChromeClient() {

        /**
         * Falls back to a 1x1 bitmap when the platform supplies no video poster.
         */
        override fun getDefaultVideoPoster() = super.getDefaultVideoPoster()
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Timber.d("$logTag onConsoleMessage ${consoleMessage?.sourceId()} ${consoleMessage?.lineNumber()} ${consoleMessage?.message()}")
            return super.onConsoleMessage(consoleMessage)
        }
    }
}
