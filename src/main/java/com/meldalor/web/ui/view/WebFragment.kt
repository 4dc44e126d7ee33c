/*
 * Shows the page named by a WebPayload in a WebView and sends its navigation and popups to the
 * host activity and the router. The payload goes into the arguments in instantiate and is read
 * lazily from there. onViewCreated sets up the WebView's settings, clients, download listener and
 * cookies, then loads the payload URL. The page-finish and URL-override callbacks from the WebView
 * client come back to the open methods of this fragment. Resume and pause go on to the WebView,
 * and onDestroyView destroys any popup child WebViews before the host.
 */
package com.meldalor.web.ui.view

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.contract.IWebRedirectHandler
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.solrerix.ui.core.common.ext.downloadFileByUrl
import com.meldalor.web.ui.data.WebPayload
import com.meldalor.ui.viewmodel.contract.IWebViewModel

import javax.inject.Inject

import timber.log.Timber

open class WebFragment : BaseFragment<IWebViewModel>(), IWebRedirectHandler.Delegator {

    companion object {

        fun instantiate(
            payload: WebPayload
        ): WebFragment {
            return WebFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read by the lazy payload property, or the first
                    // read of payload throws.
                    putParcelable("payload", payload)
                }
            }
        }

        /**
         * Host and popup WebViews share these settings. Multiple-window support is what makes
         * WebView call onCreateWindow on the chrome client instead of opening popups in the same
         * view.
         */
        private fun applySettings(settings: WebSettings): WebSettings {
            with(settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                defaultTextEncodingName = "utf-8"
                setSupportMultipleWindows(true)
            }
            return settings
        }
    }

    /**
     * It is read only on first access, in toolbarParams, setupUi or onViewCreated. A fragment
     * built without instantiate throws at that point.
     */
    private val payload: WebPayload by lazy {
        arguments?.getParcelable<WebPayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${WebPayload::class.java.canonicalName} missing"
            )
    }
    @Inject lateinit var drawerHostView: IDrawerHostView
    protected lateinit var progressBar: View
    protected lateinit var webView: WebView
    /**
     * setupUi fills this from the payload and falls back to Retain when the payload has no policy.
     */
    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>()
    /**
     * It is looked up again on every access. It throws NullPointerException while detached and
     * ClassCastException when the activity does not implement IWebRedirectHandler.
     */
    override val webRedirectHandler: IWebRedirectHandler
        get() {
            val activity = activity
                ?: throw NullPointerException(
                    "\"${IWebRedirectHandler::class.java.canonicalName} expected but was \"null\""
                )
            return activity as? IWebRedirectHandler
                ?: throw ClassCastException(
                    "${IWebRedirectHandler::class.java.canonicalName} expected but " +
                            "was ${activity::class.java.canonicalName}"
                )
        }

    override fun toolbarParams() = ToolbarParams(title = payload.title)

    /**
     * This runs for every finished page, popups included, not only the first one. The visibility
     * checks mean the swap from progress bar to web view happens once, and later calls change
     * nothing.
     */
    open fun onPageFinished(url: String?) {
        progressBar.apply { if (!isGone) visibility = View.GONE }
        webView.apply { if (!isVisible) visibility = View.VISIBLE }
    }

    open fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
        // A null URI gives false, so the WebView loads the URL itself. When the handler returns
        // true, WebView skips the load.
        return uri?.let { webRedirectHandler.handleWebRedirect(it) } ?: false
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_web, container, false)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        drawerMenuItemPolicy.value = payload.drawerMenuItemPolicy ?: DrawerMenuItemPolicy.Retain
        drawerHostView.closeDrawer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.f_web_progress_bar)
        webView = view.findViewById<WebView>(R.id.f_web_view).apply {
            applySettings(settings)
            setBackgroundColor(Color.TRANSPARENT)
            setDownloadListener(CustomDownloadListener())
            // Bound references are passed, so subclasses that override these open methods receive
            // the client's events.
            val client = CustomWebViewClient(::onPageFinished, ::shouldOverrideUrlLoading)
            webViewClient = client
            // The chrome client holds the host WebView for hit tests and the same client instance,
            // so popup windows also report to this fragment.
            webChromeClient =
                CustomWebChromeClient(this, router = router, webViewClient = client)
            // Before Lollipop there is no per-view third-party cookie switch, so cookies are only
            // accepted globally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            } else {
                CookieManager.getInstance().setAcceptCookie(true)
            }
        }
        Timber.d("Opening web page: ${payload.url}")
        webView.loadUrl(payload.url)
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        // The WebView is paused before the fragment's own pause, which is the reverse of the order
        // used in onResume.
        webView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Popup WebViews are added as children of the view that asked for them, so they are
        // destroyed first, while the host is still intact.
        destroyChildWebViews(webView)
        webView.destroy()
        super.onDestroyView()
    }

    private fun destroyChildWebViews(parent: ViewGroup) {
        // It walks the children from the last index down to 0 and recurses only into WebView
        // children. That way popups opened from popups are destroyed too.
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child is WebView) {
                destroyChildWebViews(child)
                child.destroy()
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back first steps through the WebView's history. Only when there is none does the base
        // class handle the press.
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.handleBackPressed()
        }
    }

    private inner class CustomDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // requireActivity throws if a download starts after the fragment has been detached.
            requireActivity().downloadFileByUrl(
                url = url,
                contentDisposition = contentDisposition,
                mimetype = mimetype
            )
        }
    }

    private class CustomWebChromeClient(
        private val webView: WebView,
        private val router: IRouter,
        private val webViewClient: WebViewClient
    ) : WebChromeClient() {

        // A link under the touch opens as a new web screen; otherwise a child WebView hosts the window.
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The hit test reads the host WebView, not the requesting view, so its extra is used
            // only when a user gesture opened the window over a link. That link opens as a new
            // screen through the router, and no child window is created.
            val hitTestResult = webView.hitTestResult
            val url = hitTestResult.extra.takeIf {
                isUserGesture && hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE
            }
            return if (url == null) {
                // This name shadows the host field, so it is the requesting view. With no
                // requesting view, no window is created.
                val webView = view ?: return false
                val webViewExtra = WebView(this.webView.context)
                applySettings(webViewExtra.settings)
                // The child WebView is added inside the requesting view. It is never removed here,
                // so it lives until the fragment view is destroyed.
                webView.addView(webViewExtra)
                // WebView hands the new window over through the message's transport. Setting its
                // webView and sending the message makes the popup content load into webViewExtra.
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = webViewExtra
                resultMsg?.sendToTarget()
                webViewExtra.apply {
                    webChromeClient =
                        CustomWebChromeClient(this, router = router, webViewClient = this@CustomWebChromeClient.webViewClient)
                    this.webViewClient = this@CustomWebChromeClient.webViewClient
                }
                true
            } else {
                // The link opens as a new screen with an empty title and no drawer policy.
                // Returning false tells WebView that no window was created.
                router.openScreen(WebPayload(url, "", null, false))
                false
            }
        }

        override fun getDefaultVideoPoster(): Bitmap {
            // If the platform gives no poster, a 1×1 RGB_565 bitmap is returned so the non-null
            // return type holds.
            return super.getDefaultVideoPoster() ?: run {
                val width = 1
                val height = 1
                val config = Bitmap.Config.RGB_565
                return Bitmap.createBitmap(width, height, config)
            }
        }
    }

    private class CustomWebViewClient(
        private val onPageFinishedCallback: (url: String?) -> Unit,
        private val shouldOverrideUrlLoadingCallback: (uri: Uri?) -> Boolean
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedCallback(url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Failures from the callback are logged and the default handling is used, for example
            // the ClassCastException when the activity lacks the redirect handler.
            return try {
                shouldOverrideUrlLoadingCallback(request?.url)
            } catch (exception: Exception) {
                Timber.e(exception)
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * This is the older String overload. The URL is parsed into a Uri, so both overloads reach
         * the same callback.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return try {
                shouldOverrideUrlLoadingCallback(url?.run { Uri.parse(url) })
            } catch (exception: Exception) {
                Timber.e(exception)
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
