/*
 * Shows the lottery web page in a web view under the tab bar, and passes messages between the page
 * and the view model. Each URL the view model posts is loaded, and its origin is recorded first.
 * Auth info from the view model is posted to the page with window.postMessage, but only while the
 * web view still shows that origin. The page calls back through a JavaScript object named
 * "android". Gson parses its JSON, and the message type decides whether the call goes to the view
 * model, to identification, or to the intent handler.
 */
package com.meldalor.lottery.impl.ui.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import com.solrerix.core.common.ext.containsAny
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.android.extension.extractSegments
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.MeldalorJavascriptInterface
import com.meldalor.core.impl.fon.web.ui.view.MeldalorJavascriptInterfaceData
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.lottery.impl.R
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.lottery.api.ui.data.WebLotteryPayload
import com.meldalor.lottery.impl.ui.viewmodel.IWebLotteryViewModel
import com.meldalor.lottery.impl.ui.viewmodel.WebLotteryViewModel
import com.google.gson.JsonParseException
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

@AndroidEntryPoint
class WebLotteryFragment: Hilt_WebLotteryFragment() {

    override val logTag: String = "WEB_LOTTERY"
    override val viewModelClass: KClass<out ViewModel>
        get() = WebLotteryViewModel::class

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(IStringVO.Resource(R.string.tabbar_item_lottery_title))

    // Read from the fragment arguments stored by addPayload
    val payload: WebLotteryPayload by lazy {
        // Resolved once, on first access. If the arguments have no "payload" parcel, that access
        // throws instead of giving null.
        arguments?.getParcelable<WebLotteryPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${WebLotteryPayload::class.java.canonicalName} missing")
    }

    @Inject
    lateinit var drawerHostView: IDrawerHostView
    @Inject
    lateinit var tabbarViewDelegate: ITabbarViewDelegate

    private lateinit var tabbarWidget: TabbarWidget
    private lateinit var webLayout: FrameLayout

    // Origin of the lottery page loaded into the web view
    private var pageOrigin: String? = null

    private fun originOf(uri: Uri): String? {
        val scheme = uri.scheme?.lowercase() ?: return null
        val host = uri.host?.lowercase() ?: return null
        return if (uri.port != -1) "$scheme://$host:${uri.port}" else "$scheme://$host"
    }

    /**
     * The origin that was loaded, while the web view still shows it; null once it shows another
     * origin or before anything was loaded.
     */
    private fun shownPageOrigin(): String? =
        pageOrigin?.takeIf { it == webView.url?.toUri()?.let { url -> originOf(url) } }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.f_web_lottery, container, false)
        tabbarWidget = view.findViewById(R.id.tabbar)
        webLayout = view.findViewById(R.id.f_web_lottery_layout)
        // The view model is also passed as the tab bar's VM delegate, so one instance serves both
        // the page and the tab bar.
        tabbarViewDelegate.setUp(
            widget = tabbarWidget,
            router = router,
            drawerHostView = drawerHostView,
            preselectedTab = ITabbarViewDelegate.Tab.PROFILE,
            viewLifecycleOwner = viewLifecycleOwner,
            tabbarVMDelegate = viewModel,
        )
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        drawerMenuItemPolicy.value =
            DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Lottery)
        drawerHostView.closeDrawer()

        val authInfoJson = viewModel.authInfoJson
        // The auth JSON is spliced into the script unquoted, so it must be a JSON literal;
        // JSON.stringify turns it into the string the page receives. Using the origin as
        // postMessage's targetOrigin means the browser delivers the message only to a document of
        // that origin. Each emission is sent again, and it is dropped while the view is detached
        // or the page is on another origin.
        authInfoJson.observe(viewLifecycleOwner) { authInfoJson ->
            val origin = shownPageOrigin()
            if (webView.isAttachedToWindow && origin != null) {
                val jsonObject = "window.postMessage(JSON.stringify($authInfoJson), '$origin');"
                Timber.d("$logTag window.postMessage(auth info)")
                webView.evaluateJavascript(jsonObject) {}
            }
        }

        // Each routing event from the view model opens that screen through the router.
        viewModel.routingEvent.observe(viewLifecycleOwner) { router.openScreen(it) }

        // Setup leaves the progress bar visible and the web view INVISIBLE, so the web view keeps
        // its layout space, unlike GONE.
        if(!progressBar.isVisible){
            progressBar.visibility = View.VISIBLE
        }

        if(!webView.isInvisible){
            webView.visibility = View.INVISIBLE
        }
    }

    override fun onInitWebView(webView: WebView) {
        viewModel.url.observe(viewLifecycleOwner) { url ->
            // An empty lottery setting posts null; the page already shown stays.
            url ?: return@observe
            Timber.d("$logTag onInitWebView Opening $payload page: $url")
            // pageOrigin is set before loadUrl. Until webView.url reports the new page, a
            // different old origin makes shownPageOrigin return null, so auth posts and redirects
            // are skipped.
            pageOrigin = originOf(url.toUri())
            webView.loadUrl(url)
        }
    }

    /**
     * Page scripts see this interface as "android", which matches the android# prefix in the logs.
     */
    override fun onCreateJavascriptInterfaceData(): MeldalorJavascriptInterfaceData =
        MeldalorJavascriptInterfaceData("android", LotteryJavascriptInterface())

    inner class LotteryJavascriptInterface : MeldalorJavascriptInterface() {

        @Deprecated(
            message = "New method is used if future versions",
            replaceWith = ReplaceWith("webToApplicationMessage(json: String)")
        )
        @JavascriptInterface
        override fun meldalorWebToApplicationMessage(json: String) {
            Timber.d("$logTag android#meldalorWebToApplicationMessage $json")
            // Both JavaScript entry points handle a message the same way.
            webToApplicationMessage(json)
        }

        @JavascriptInterface
        override fun webToApplicationMessage(json: String) {
            Timber.d("$logTag android#webToApplicationMessage $json")

            // Malformed JSON is logged and ignored. A type not listed below, or a null type,
            // matches no branch and does nothing.
            val message = try {
                gson.fromJson(json, LotteryWebToApplicationMessage::class.java)
            } catch (e: JsonParseException) {
                Timber.w(e, "$logTag can`t parse web message")
                return
            }
            // Gson turns a JSON object in the untyped data field into a LinkedTreeMap, which is
            // why REDIRECT and CALL_AUTH cast to it. Any other shape gives null data.
            when(message.type) {
                "GET_AUTH" -> {

                    viewModel.onGetAuthRequest()
                }
                "REDIRECT" -> {
                    val data = message.data as? LinkedTreeMap<String, Any?>
                    val uri = (data?.get("url") as String?)?.toUri()

                    // With no data object or no url, the redirect ends here without any action.
                    uri ?: return
                    val segments = uri.extractSegments()

                    // Redirects are honoured only while the web view still shows the origin that
                    // was loaded; the web view is read on the main thread.
                    webView.post {
                        if (shownPageOrigin() == null) return@post

                        // A redirect whose path has a "verification" or "verification-upgrade"
                        // segment opens identification through the view model, not through the
                        // intent handler.
                        if(segments.containsAny("verification", "verification-upgrade")){
                            viewModel.goToIdent()
                            return@post
                        }

                        // Every other URI goes to the intent handler. Its subscription is disposed
                        // along with rxScopeProvider.onClearDisposables.
                        intentHandler.handleUri(uri).subscribe().addTo(rxScopeProvider.onClearDisposables)
                    }
                }
                "CALL_AUTH" -> {
                    val data = message.data as? LinkedTreeMap<String, Any?>
                    // signIn gets the url from the data, or null when there is none.
                    viewModel.signIn(data?.get("url") as String?)
                }
                "UPDATE_BALANCE" -> {
                    viewModel.updateBalance()
                }
            }
        }
    }

    companion object {

        fun instantiate(
            payload: WebLotteryPayload
        ) = WebLotteryFragment().addPayload(payload)
    }
}
