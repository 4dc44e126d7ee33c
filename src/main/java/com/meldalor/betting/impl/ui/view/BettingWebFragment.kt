/*
 * Shows the page at the payload URL in a WebView and surrounds it with native betting widgets: the
 * coupon mode bar, the bet bottom sheet, the fast-bet bar, the restriction widget and the
 * unauthorized-controls widget. onViewCreated sets up the WebView with its own WebViewClient and
 * WebChromeClient, connects the bet delegate and the restriction agent to the view model, and then
 * loads the URL. The page calls back through a JavaScript interface. Each call is posted to the
 * main thread and acted on only while the WebView's current origin matches the payload's origin.
 * Coupon JSON from the view model is then sent into the page with window.postMessage. Popup
 * WebViews are tracked so that onDestroyView can destroy them along with the main WebView.
 */
package com.meldalor.betting.impl.ui.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.api.ui.data.BettingWebPayload
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.viewmodel.BettingWebViewModel
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.factory.FonApplyChangesOverlayWidgetController
import com.meldalor.core.commons.ui.contract.CoordinatorLayoutFragmentViewBuilder
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.contract.IFragmentViewBuilder
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.search.api.ui.payload.SearchPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class BettingWebFragment : Hilt_BettingWebFragment(), IUnauthorizedControlsHost {

    /**
     * Read from the fragment arguments that instantiate attached; it supplies the toolbar title
     * and the URL that is loaded.
     */
    private val payload: BettingWebPayload by getPayload()
    override val isCanShowUnauthorizedControls = true
    /**
     * JavascriptInterface methods run on a WebView background thread, so each one posts its work
     * to this main-thread handler before it touches views or the view model.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Popup WebViews created in onCreateWindow. onCloseWindow removes each one when the page
     * closes it, and onDestroyView destroys whatever is left.
     */
    private val childWebViews = mutableListOf<WebView>()
    /**
     * The couponContentJson observer registered by the most recent start-sync call. It is kept so
     * that the next call can remove it before adding a new one.
     */
    private var couponJsonObserver: Observer<Any?>? = null
    override fun toolbarParams() = ToolbarParams(
        title = payload.title,
        menuId = R.menu.m_betting_web
    )

    override fun createViewBuilder(): IFragmentViewBuilder = CoordinatorLayoutFragmentViewBuilder(R.id.app_bar_layout, 0)
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> =
        MutableLiveData(DrawerMenuItemPolicy.Reset)
    override val viewModelClass: KClass<BettingWebViewModel> = BettingWebViewModel::class

    private lateinit var progressBar: View
    private lateinit var webView: WebView

    private lateinit var couponModeBar: CouponModeBar
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var fastBetBarWidget: FastBetBarWidget
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    private lateinit var betDelegate: IBottomSheetBetViewDelegate
    @Inject
    lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater
    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.f_betting_web, container, false)

    /**
     * Order matters. Every widget field must be assigned before initBetDelegate passes them to the
     * delegates, and loadUrl comes after initWebView so the first onPageFinished reaches this
     * fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progress_bar)
        webView = (view.findViewById<WebView>(R.id.web_view))
            .apply { initWebView(this) }

        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)
        fastBetBarWidget = view.findViewById(R.id.fast_bet_bar_widget)
        unauthorizedControlsWidget = view.findViewById(R.id.unauthorized_controls_widget)
        restrictionWidget = view.findViewById(R.id.restriction_widget)
        initBetDelegate(view)

        Timber.d("Opening web page: ${payload.url}")
        webView.loadUrl(payload.url)

        marginUpdater.setUpdatableViews(listOf(couponModeBar))
    }

    /**
     * Turns WebViewClient events into two plain function callbacks, so the fragment can pass its
     * own methods by reference.
     */
    private class CustomWebViewClient(
        private val onPageFinishedCallback: (String?) -> Unit,
        private val shouldOverrideUrlLoadingCallback: (Uri?) -> Boolean
    ) : WebViewClient() {

        /**
         * Runs for every finished load, including loads in child WebViews, because they share this
         * client instance.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedCallback.invoke(url)
        }

        /**
         * Lets the callback decide on the navigation; falls back to the default handling if it fails.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = try {
            shouldOverrideUrlLoadingCallback.invoke(request?.url)
        } catch (e: Exception) {
            Timber.e(e)
            super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Same as above for the variant that receives the url as a string.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = try {
            shouldOverrideUrlLoadingCallback.invoke(url?.let { Uri.parse(it) })
        } catch (e: Exception) {
            // Let WebView to handle it
            Timber.e(e)
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Switches from the loading state to the content. Later calls find both views already in their
     * final state and change nothing.
     */
    internal fun onPageFinished(url: String?) {
        if (!progressBar.isGone) {
            progressBar.visibility = View.GONE
        }
        if (!webView.isVisible) {
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Delegates to unauthorizedControlsViewDelegate, which is assigned in initBetDelegate, so
     * these listener methods work only after onViewCreated has run.
     */
    override fun addControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.removeControlsHeightChangeListener(listener)
    }

    /**
     * Declared inner so it can reach childWebViews. webView is the WebView this client is attached
     * to, and its hit test decides how a new window is handled.
     */
    private inner class CustomWebChromeClient(
        private val webView: WebView,
        private val router: IRouter,
        private val webViewClient: WebViewClient
    ) : WebChromeClient() {

        /**
         * If the hit test result carries a link, opens it on a separate web screen.
         * Otherwise creates a child WebView and hands it over through the [WebView.WebViewTransport].
         */
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // A link is taken only for a user gesture on an anchor, where extra holds the link
            // URL. For example, tapping an anchor with target=_blank gives SRC_ANCHOR_TYPE and
            // opens a new screen. A scripted window.open without a gesture leaves hrLink null and
            // creates a child WebView.
            val hrLink = webView.hitTestResult
                .takeIf { isUserGesture && it.type == WebView.HitTestResult.SRC_ANCHOR_TYPE }?.extra

            return if (hrLink == null) {
                // Returning false tells the WebView that no window was created.
                if (view == null) {
                    return false
                }
                val newWebView = WebView(webView.context)
                // The child gets the same settings, including multiple-window support, so it can
                // open popups of its own through its own chrome client.
                newWebView.settings.applySettings()
                view.addView(newWebView)
                childWebViews.add(newWebView)
                (resultMsg?.obj as? WebView.WebViewTransport)?.webView = newWebView
                resultMsg?.sendToTarget()

                // The child WebView gets its own chrome client bound to it.
                newWebView.webChromeClient = CustomWebChromeClient(
                    webView = newWebView,
                    router = router,
                    webViewClient = webViewClient
                )

                // The child WebView shares the main WebViewClient, so its navigation is handled the same way.
                newWebView.webViewClient = this.webViewClient

                return true
            } else {
                // The link opens on a separate web screen. Returning false tells the WebView that
                // no window was created here.
                router.openScreen(WebPayload(hrLink, "", null, false))
                false
            }
        }

        /**
         * Falls back to a 1x1 bitmap when no default poster is available.
         */
        override fun getDefaultVideoPoster(): Bitmap =
            super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)

        /**
         * Null windows are ignored. Otherwise the window is detached, removed from tracking and
         * destroyed, so onDestroyView will not destroy it again.
         */
        override fun onCloseWindow(window: WebView?) {
            window ?: return
            (window.parent as? ViewGroup)?.removeView(window)
            childWebViews.remove(window)
            window.destroy()
        }
    }

    /**
     * The lint suppression covers applySettings, which turns JavaScript on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        webView.settings.applySettings()
        webView.setBackgroundColor(Color.TRANSPARENT)
        // A single client instance is created here and is also handed to every child WebView
        // through the chrome clients.
        val webViewClient = CustomWebViewClient(::onPageFinished, ::shouldOverrideUrlLoading)
        webView.webViewClient = webViewClient
        webView.webChromeClient = CustomWebChromeClient(
            webView = webView,
            router = router,
            webViewClient = webViewClient
        )
        // Exposes the bridge to page scripts as androidCouponCallback on the main WebView only;
        // child WebViews do not get it.
        webView.addJavascriptInterface(AndroidCouponCallback(), "androidCouponCallback")
        // Third-party cookies are accepted for the main WebView. This call is not made for child
        // WebViews.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * Entry points the page script calls. Each one posts to the main thread and first checks that
     * the payload's origin is still the one loaded.
     */
    private inner class AndroidCouponCallback {
        @JavascriptInterface
        fun meldalorWebToApplicationStartQuotesSync() {
            handler.post {
                // Ignores the call once the main WebView has navigated to a different origin than
                // the payload URL.
                if (!isPayloadOriginLoaded()) return@post
                // initBetDelegate sets this to false, so the coupon mode bar stays hidden until
                // the page asks to start syncing.
                viewModel.setCouponModeBarCanBeVisibleAccordingToContainer(true)
                // An observer from an earlier start-sync call is replaced, so each change is
                // posted once.
                couponJsonObserver?.let { viewModel.couponContentJson.removeObserver(it) }
                val observer = Observer<Any?> {
                    val targetOrigin = originOf(payload.url) ?: return@Observer
                    if (webView.isAttachedToWindow) {
                        // The value's string form is inserted into the script as a JavaScript
                        // expression and stringified there. The result callback is ignored.
                        webView.evaluateJavascript(
                            "window.postMessage(JSON.stringify($it), ${JSONObject.quote(targetOrigin)});"
                        ) {}
                    }
                }
                couponJsonObserver = observer
                // Tied to viewLifecycleOwner, so it stops when the view is destroyed. LiveData
                // also delivers the current value to the new observer right away if one is set.
                viewModel.couponContentJson.observe(viewLifecycleOwner, observer)
            }
        }

        @JavascriptInterface
        fun meldalorWebToApplicationTapQuote(json: String) {
            handler.post {
                if (!isPayloadOriginLoaded()) return@post
                // The raw JSON from the page is passed to the view model unchanged.
                viewModel.handleWebCouponItemToggle(json)
            }
        }

        @JavascriptInterface
        fun meldalorWebToApplicationTapEvent(json: String) {
            handler.post {
                if (!isPayloadOriginLoaded()) return@post
                viewModel.openEvent(json)
            }
        }
    }

    /**
     * Returns false when the payload URL has no origin, so the bridge then does nothing. It
     * compares against the main WebView's current URL.
     */
    private fun isPayloadOriginLoaded(): Boolean {
        val expected = originOf(payload.url) ?: return false
        return expected == originOf(webView.url)
    }

    private fun originOf(url: String?): String? {
        val uri = url?.let(Uri::parse) ?: return null
        val scheme = uri.scheme ?: return null
        val authority = uri.authority ?: return null
        return "$scheme://$authority".lowercase()
    }

    /**
     * The unauthorized-controls delegate is created first because the bet delegate takes it as a
     * constructor argument. Its widget height is 80dp.
     */
    private fun initBetDelegate(view: View) {
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = viewModel,
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = requireContext().dip(80),
            container = view as ViewGroup
        ).apply {
            setControlsVisibility(isCanShowUnauthorizedControls)
        }
        betDelegate = BottomSheetBetViewDelegate(
            router = router,
            vmDelegate = viewModel,
            couponModeBar = couponModeBar,
            betBottomSheet = betBottomSheet,
            null,
            fastBetBarWidget = fastBetBarWidget,
            restrictionWidget = restrictionWidget,
            unauthorizedControlsWidget = unauthorizedControlsWidget,
            null,
            applyChangesOverlayWidgetController = (requireActivity() as? HasOverlayContainer)
                ?.getOverlayContainer()
                ?.let(::FonApplyChangesOverlayWidgetController),
            null,
            taxInfoViewDelegate = taxInfoViewDelegate,
            unauthorizedControlsViewDelegate = unauthorizedControlsViewDelegate,
            signUpVMDelegate = viewModel as ISignUpVMDelegate,
            systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate,
        )
        betDelegate.observe(viewLifecycleOwner)

        // Moves the detached audio translation widget to whatever bottom offset the bet delegate
        // suggests.
        betDelegate.suggestedOffsetForDetachedAudioTranslationWidget.observe(viewLifecycleOwner) {
            detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(it)
        }

        // The same setup as the superexpress screen: betting limitations block the sheet, and both
        // the sheet and the standalone container show every limitation.
        restrictionAgent.setup(
            restrictionPredicate = LimitationsUtil::isLimitationShownForBetting,
            router = router,
            role = ScreenRole.Modal(),
            restrictionCallback = betBottomSheet::updateBetRestriction
        )
        // Both the bottom sheet and the standalone container are set up with filters that accept
        // every limitation.
        restrictionAgent.setupRestrictionWidget(
            restrictionWidgetContainerHost = betBottomSheet,
            limitationStateFilter = { true },
            shouldShowRestriction = { true }
        )
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = { true },
            shouldShowRestriction = { true }
        )

        // Keeps the coupon mode bar hidden until the page's start-sync call enables it.
        viewModel.setCouponModeBarCanBeVisibleAccordingToContainer(false)
        viewModel.redirectEvent.observe(viewLifecycleOwner) {
            router.openScreen(it)
        }
        viewModel.bonusRestrictionInfo.observe(viewLifecycleOwner, ::handleBonusRestriction)
    }

    /**
     * Resume and pause are forwarded to the main WebView so it follows the fragment's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    /**
     * Child WebViews are destroyed and the list is cleared before the main WebView, and all of
     * this runs before super tears down the view.
     */
    override fun onDestroyView() {
        childWebViews.forEach { it.destroy() }
        childWebViews.clear()
        webView.destroy()
        super.onDestroyView()
    }

    override fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        R.id.m_line_search -> {
            router.openScreen(SearchPayload())
            true
        }
        R.id.m_bet_settings -> {
            router.openScreen(BetSettingsPayload())
            true
        }
        else -> false
    }

    /**
     * Back first walks back through the WebView's history and falls back to the default behaviour
     * only when there is no history left.
     */
    override fun handleBackPressed(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.handleBackPressed()
        }
    }

    /**
     * Passes the bonus restriction info on to the restriction agent.
     */
    private fun handleBonusRestriction(restrictionInfo: RestrictionWidgetInfo?) {
        // Null info is ignored, so the agent only receives actual restrictions.
        restrictionInfo?.let(restrictionAgent::handleRestriction)
    }

    /**
     * Returns false for every URI, so each WebView using the shared client loads every URL itself.
     */
    internal fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
        return false
    }

    companion object {
        /**
         * Attaches the payload as an argument, and the payload property reads it back later.
         */
        fun instantiate(payload: BettingWebPayload): BettingWebFragment = BettingWebFragment().addPayload(payload)

        /**
         * Shared by the main and child WebViews. Multiple-window support is what sends the page's
         * new-window requests to onCreateWindow.
         */
        private fun WebSettings.applySettings() = apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            setSupportMultipleWindows(true)
        }
    }
}
