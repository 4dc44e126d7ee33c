/*
 * Shows a two-column grid of quick games from the view model and, on the same screen, switches to
 * an embedded web view when a game URL arrives. setupUi first binds the views, then sets up
 * navigation, the grid, the restriction widget and the observers, and finally creates the
 * unauthorized-controls delegate. Two LiveData streams each yield a product list or URL, a problem
 * state or a loading state. Each handler hides and shows views so that one content area is on
 * screen. Back press closes the web view back to the grid, and links to the site's own host leave
 * for the top screen.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getPayload
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.commons.utils.getTitle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarUtils
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.quickgames.impl.R
import com.meldalor.feature.quickgames.impl.nativelobbyui.GridSpacingItemDecoration
import com.meldalor.feature.quickgames.impl.nativelobbyui.QuickGameProductListVo
import com.meldalor.feature.quickgames.impl.nativelobbyui.QuickGameProductUrlVO
import com.meldalor.feature.quickgames.impl.nativelobbyui.view_model.QuickGamesNativeLobbyViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuickGamesNativeLobbyFragment : Hilt_QuickGamesNativeLobbyFragment(), IUnauthorizedControlsHost {

    override val logTag = "WEB_QUICK_GAMES_NATIVE_LOBBY"
    /**
     * Read once in setupUi to set the starting visibility of the unauthorized controls.
     */
    override val isCanShowUnauthorizedControls: Boolean = true

    /**
     * Filled from the payload that instantiate attaches through addPayload.
     */
    private val payload: QuickGamesNativeLobbyPayload by getPayload()

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(IStringVO.Resource(R.string.tabbar_item_quick_games_title_2))
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_quick_games_native_lobby, container, false)
    }

    /**
     * The view fields must be assigned before the helpers below run, because each helper reads
     * them.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        problemStateContainer = view.findViewById(R.id.problem_state_ll)
        problemStateIcon = view.findViewById(R.id.problem_state_icon)
        tabBarWidget = view.findViewById(R.id.tabbar)
        quickGamesRv = view.findViewById(R.id.quick_games_rv)
        unauthorizedControlsWidget = view.findViewById(R.id.unauthorized_controls_widget)
        restrictionWidget = view.findViewById(R.id.restriction_widget)

        // Constructed only for its side effect; the instance is not kept.
        ContentViewPaddingUpdater(
            rootView = view,
            contentView = quickGamesRv,
            bottomDependentViews = listOf(restrictionWidget, unauthorizedControlsWidget)
        )
        setupNavigation()
        setupRecyclerView()
        initRestrictionWidget()
        observeViewModel()

        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = viewModel,
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = requireContext().dip(80),
            container = view as ViewGroup
        ).apply {
            setControlsVisibility(isVisible = isCanShowUnauthorizedControls)
        }
    }

    private fun setupRecyclerView() {
        // The layout manager and the spacing decoration share GRID_SPAN_COUNT (2), so the 12 dp
        // gaps line up with the two columns.
        quickGamesRv.layoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT)
        quickGamesRv.addItemDecoration(
            GridSpacingItemDecoration(
                requireContext().dip(GRID_INNER_SPACING),
                GRID_SPAN_COUNT
            )
        )
    }

    private fun setupNavigation() {
        // Marks quick games as the picked drawer item and closes the drawer before the tab bar is
        // wired to the same host view.
        drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.QuickGames)
        drawerHostView.closeDrawer()
        tabBarViewDelegate.setUp(
            widget = tabBarWidget,
            router = router,
            drawerHostView = drawerHostView,
            preselectedTab = ITabbarViewDelegate.Tab.QUICK_GAMES,
            viewLifecycleOwner = viewLifecycleOwner,
            tabbarVMDelegate = viewModel
        )
    }

    private fun initRestrictionWidget() {
        // Called from setupUi and again from handleBackPressed, because opening a game hides the
        // restriction widget.
        restrictionAgent.setup(
            BottomStickyRestrictionFilter,
            router = router,
            role = ScreenRole.Primary()
        )
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = NonNullRestrictionFilter,
            shouldShowRestriction = AlwaysTrueCondition
        )
    }

    private fun observeViewModel() {
        // A grid-level problem shows no icon, and its retry goes through
        // ProblemStateRetryListener. Values of other types match no branch and are ignored.
        viewModel.quickGames.observe(viewLifecycleOwner) { viewObject ->
            when (viewObject) {
                is QuickGameProductListVo -> {
                    handleQuickGameProductListVo(viewObject)
                }
                is ProblemStateVO -> {
                    handleProblemStateVO(
                        problemStateVO = viewObject,
                        shouldShowIcon = false,
                        onRetry = ProblemStateRetryListener(this@QuickGamesNativeLobbyFragment)
                    )
                }
                is LoadingVO -> {
                    handleLoadingVO()
                }
            }
        }
        // A failure to open a game switches the toolbar to the details role and shows the icon.
        // Its retry asks again for the game named by the payload, not for the game that was
        // tapped.
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { viewObject ->
            when (viewObject) {
                is QuickGameProductUrlVO -> {
                    handleQuickGameProductUrlVO(viewObject)
                }
                is ProblemStateVO -> {
                    adjustToolbarNavigation(ScreenRole.Primary(ScreenRole.Primary.Spec.Details))
                    handleProblemStateVO(
                        problemStateVO = viewObject,
                        shouldShowIcon = true
                    ) {
                        viewModel.onQuickGameClicked(
                            title = payload.quickGamesType.getTitle().get(requireContext()),
                            alias = payload.quickGamesType.jsonValue
                        )
                    }
                }
                is LoadingVO -> {
                    handleLoadingVO()
                }
            }

        }
    }

    /**
     * Rebuilds the Epoxy models from the whole list on each emission, then hides every other
     * content view.
     */
    private fun handleQuickGameProductListVo(quickGameProductListVo: QuickGameProductListVo) {
        quickGamesRv.withModels(QuickGameModelsBuilder(quickGameProductListVo, this@QuickGamesNativeLobbyFragment))
        progressBar.isGone = true
        problemStateContainer.isGone = true
        problemStateWidget.isGone = true
        webView.isGone = true
        quickGamesRv.isVisible = true
    }

    private fun handleProblemStateVO(
        problemStateVO: ProblemStateVO,
        shouldShowIcon: Boolean,
        onRetry: (ProblemStateVO) -> Unit
    ) {
        // The state and the retry callback are set before afterPropsSets, and the widget is shown
        // only after that.
        problemStateWidget.acceptState(problemStateVO)
        problemStateWidget.setOnRetryCallback(onRetry)
        problemStateWidget.afterPropsSets()
        problemStateWidget.isVisible = true
        problemStateContainer.isVisible = true


        // Only the openUrlEvent path passes true, so the grid error state never shows the icon.
        if (shouldShowIcon) {
            problemStateIcon.isVisible = true
        } else {
            problemStateIcon.isGone = true
        }

        // Clears the web view history so that a later back press cannot step into a page loaded
        // before the error.
        webView.clearHistory()
        progressBar.isGone = true
        webView.isGone = true
        quickGamesRv.isGone = true
    }

    private fun handleLoadingVO() {
        // The progress bar is styled by the app variant each time loading starts.
        progressBar.acceptState(appMetaInfo.appVariant)
        progressBar.isVisible = true
        problemStateContainer.isGone = true
        problemStateWidget.isGone = true
        webView.isGone = true
        customViewContainer.isGone = true
        quickGamesRv.isGone = true
    }

    /**
     * A null title is passed on as null to setTitle. The restriction and unauthorized widgets
     * hidden here are brought back only by handleBackPressed.
     */
    private fun handleQuickGameProductUrlVO(quickGameProductUrlVO: QuickGameProductUrlVO) {
        toolbar?.setTitle(quickGameProductUrlVO.title?.get(requireContext()))
        adjustToolbarNavigation(ScreenRole.Primary(ScreenRole.Primary.Spec.Details))
        webView.loadUrl(quickGameProductUrlVO.url)
        problemStateContainer.isGone = true
        problemStateWidget.isGone = true
        quickGamesRv.isGone = true
        unauthorizedControlsWidget.isGone = true
        restrictionWidget.isGone = true
        webView.isVisible = true
    }

    /**
     * History is cleared after every finished page, so canGoBack stays false and back press closes
     * the game instead of stepping through its pages.
     */
    override fun onPageFinished(url: String?) {
        webView.clearHistory()
        progressBar.isGone = true
    }

    override fun onInitWebView(webView: WebView) {
        // For LOBBY the grid alone is shown. Any other type opens that game directly as soon as
        // the web view is ready, using its title and jsonValue alias.
        if (payload.quickGamesType != QuickGamesType.LOBBY) viewModel.onQuickGameClicked(
            title = payload.quickGamesType.getTitle().get(requireContext()),
            alias = payload.quickGamesType.jsonValue
        )
    }

    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        // Kept so that the URL, error and back handlers can retitle the toolbar and change its
        // navigation.
        return super.createToolbar(toolbarParams).also {
            toolbar = it
        }
    }

    override fun handleBackPressed(): Boolean {
        // Example: a game page is showing with no history, so the web view is hidden and blanked
        // and the grid returns with its main title and role, and true consumes the event. If the
        // web view is hidden, the base class handles the press.
        return if (webView.canGoBack().not() && webView.isVisible) {
            webView.isGone = true
            // Loading BLANK_PAGE replaces the game content so that it does not keep running out of
            // sight.
            webView.loadData(BLANK_PAGE, MIME_TYPE, ENCODING)
            problemStateContainer.isGone = true
            problemStateWidget.isGone = true
            quickGamesRv.isVisible = true
            toolbar?.setTitle(getString(R.string.tabbar_item_quick_games_title_2))
            adjustToolbarNavigation(ScreenRole.Primary(ScreenRole.Primary.Spec.Main))
            // The controls come back only when the LiveData value is exactly true; a null value
            // leaves them hidden.
            if (viewModel.shouldShowUnauthorizedControls.value == true) {
                unauthorizedControlsWidget.isVisible = true
            }
            initRestrictionWidget()
            true
        } else {
            super.handleBackPressed()
        }
    }

    /**
     * Does nothing until createToolbar has stored a toolbar. The navigation icon is hidden when
     * isTablet is true.
     */
    fun adjustToolbarNavigation(screenRole: ScreenRole) {
        toolbar?.let {
            ToolbarUtils.adjustToolbarNavigation(
                shouldHideNavigationIcon = isTablet,
                fragment = this,
                toolbar = it,
                router = router,
                screenRole = screenRole,
                isTablet = false,
                isInnerBackNavigationAvailable = false
            )
        }
    }

    /**
     * Stays null until the end of setupUi, so listener calls made before then are dropped by the
     * safe calls below.
     */
    private var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate? = null

    override fun addControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate?.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate?.removeControlsHeightChangeListener(listener)
    }

    // Links to the site's own host are not loaded here; the top screen is opened instead.
    override fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
        return if (
            uri?.host?.removePrefix("www.")
                ?.removePrefix("www-ip.") == Uri.parse(appFeatures.siteBaseUrl)
                .host
                ?.removePrefix("www.")
                ?.removePrefix("www-ip.")
        ) {
            webView.clearHistory()
            webView.loadUrl("")
            // The top screen opens on the main looper 300 ms after the web view is reset.
            // Returning true keeps the WebView from loading the link itself.
            Handler(Looper.getMainLooper()).postDelayed({
                router.openScreen(TopPayload())
            }, 300)
            true
        } else {
            super.shouldOverrideUrlLoading(uri)
        }

    }

    /**
     * The injected fields are available only after Hilt injects the fragment, so setupUi and later
     * callbacks can use them, but no earlier code can.
     */
    @Inject
    internal lateinit var drawerHostView: IDrawerHostView

    @Inject
    internal lateinit var tabBarViewDelegate: ITabbarViewDelegate

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    internal lateinit var appFeatures: IAppFeatures

    /**
     * Assigned in setupUi. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var problemStateIcon: ImageView
    lateinit var quickGamesRv: EpoxyRecyclerView
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    lateinit var problemStateContainer: LinearLayout

    private lateinit var tabBarWidget: TabbarWidget

    /**
     * Null until createToolbar runs. Every use goes through a safe call, so it does nothing while
     * null.
     */
    var toolbar: Toolbar? = null

    companion object {
        private const val GRID_SPAN_COUNT = 2
        private const val GRID_INNER_SPACING = 12
        /**
         * Loaded with MIME_TYPE and ENCODING on back press to replace the game page.
         */
        private const val BLANK_PAGE = "<html><body></body></html>"
        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"

        /**
         * Attaches the payload to a new fragment. It is read back lazily through getPayload.
         */
        fun instantiate(payload: QuickGamesNativeLobbyPayload): QuickGamesNativeLobbyFragment {
            return QuickGamesNativeLobbyFragment().addPayload(payload)
        }
    }

    override val viewModelClass get() = QuickGamesNativeLobbyViewModel::class
}
