/*
 * Builds and runs the top-events screen. createUi inflates the layout, looks up the widgets and
 * wires the bet bottom sheet, unauthorized controls, tab bar, footer and restriction delegates.
 * setupUi then subscribes to the view model's LiveData and pushes each state into update methods
 * for disciplines, entities, quick games, banners, the menu and the quotes-count bubble. User
 * actions go back out through viewModel calls or router.openScreen. The app bar offset, banner
 * visibility and loading state are kept in fields, so toolbar translation and divider visibility
 * can be recomputed from any observer; setupUi relies on the lateinit widgets and delegates that
 * createUi assigns, so createUi must run first.
 */
package com.meldalor.top.impl.fon.ui.view

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.solrerix.core.common.data.UrlData
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.factory.FonApplyChangesOverlayWidgetController
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.contract.IFragmentViewBuilder
import com.meldalor.core.commons.ui.contract.VerticalLayoutFragmentViewBuilder
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleSpannedContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.impl.fon.filter.LiveOnlyFilterWidget
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.uikit.widgets.speechbubble.SpeechBubbleWidget
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.loyalty.impl.fon.ui.widget.banners.BannersWidget
import com.meldalor.menu.item.type.api.MenuItemType
import com.meldalor.navigation.api.HasUpdatablePayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.IRestrictionWidgetContainerHost
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.search.api.ui.payload.SearchPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.data.ExternalTopUIEvent
import com.meldalor.top.impl.fon.ui.data.FreeBetInformationMessage
import com.meldalor.top.impl.fon.ui.data.TopSpecialSmartFilterButtonState
import com.meldalor.top.impl.fon.ui.data.TopTableQuoteState
import com.meldalor.top.impl.fon.ui.holder.TopEventEpoxyModel_
import com.meldalor.top.impl.fon.ui.viewmodel.ITopViewModel
import com.meldalor.top.impl.fon.ui.viewmodel.TopViewModel
import com.meldalor.top.impl.fon.ui.vo.TopSectionVO
import com.meldalor.top.impl.fon.ui.widget.AllSportInDisciplineButtonVO
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

/**
 * Implementing HasUpdatablePayload lets a later TopPayload reach handleNewPayload on this
 * instance. IUnauthorizedControlsHost is served by forwarding height listeners to
 * unauthorizedControlsViewDelegate.
 */
@AndroidEntryPoint
class TopFragment : Hilt_TopFragment(), HasUpdatablePayload, IUnauthorizedControlsHost {

    companion object {
        /**
         * Value in dp, turned into pixels by dip in createUi and stored in quotesCountBubbleMinY.
         * At density 2 it becomes 88 px; the bubble is never placed higher than that and fades
         * once scrolling pushes it there.
         */
        private const val MIN_QUOTES_COUNT_BUBBLE_Y = 44

        /**
         * The payload is attached through addPayload and read back lazily by the payload property
         * below.
         */
        fun instantiate(payload: TopPayload): TopFragment {
            val fragment = TopFragment()
            return fragment.addPayload(payload)
        }
    }

    val payload: TopPayload by getPayload()

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater

    @Inject
    lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate

    @Inject
    lateinit var appFeatures: IAppFeatures

    /**
     * Assigned only in onOptionsMenuInflated, and handleMenuState reads it. The options menu must
     * therefore be inflated before the first menuState value arrives, or the lateinit access
     * throws.
     */
    private lateinit var menu: Menu

    @Inject
    lateinit var tabbarViewDelegate: ITabbarViewDelegate

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var schedulersProvider: ISchedulerProvider

    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate

    /**
     * Set to true by the first back press when the router has no back navigation, and cleared 3000
     * ms later. A second press inside that window is not consumed.
     */
    private var doubleBackToExitPressed = false

    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate

    private lateinit var appBarDivider: View
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbarDivider: View
    /**
     * Last offset reported by appBarLayout: 0 when fully expanded and negative while collapsing.
     * It is kept so the banners observer and onSmartFilterSelected can recompute spacing without
     * waiting for a new offset event.
     */
    private var verticalOffset = 0
    /**
     * True only while the entities list is exactly one SponsorLoadingVO. Together with
     * isShowingLoyaltyBanners it decides toolbarDivider visibility in updateToolbarDivider.
     */
    private var isLoadingTopEntities = false
    private var isShowingLoyaltyBanners = false
    private lateinit var bannersContainer: LinearLayout
    private lateinit var bannersWidget: BannersWidget
    private lateinit var couponModeBar: CouponModeBar
    private lateinit var liveOnlyFilterWidget: LiveOnlyFilterWidget
    private lateinit var quickGamesRv: EpoxyRecyclerView
    private lateinit var disciplinesRecyclerView: EpoxyRecyclerView
    /**
     * Holds the coupon segment from the initial payload (set in createUi) or from
     * handleNewPayload. The shouldOpenCouponDialog observer reads it and does nothing while it is
     * null.
     */
    var lastCouponSegment: String? = null
    private lateinit var fastBetBarWidget: FastBetBarWidget
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var smartFilterButton: FrameLayout
    private lateinit var smartFilterButtonTitle: MaterialTextView
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    private lateinit var tabbarWidget: TabbarWidget
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    internal lateinit var entitiesRecyclerView: DoubleStickyHeaderEpoxyRecyclerView
    private lateinit var filterWithCouponBarContainer: LinearLayout

    internal lateinit var itemsContainer: FrameLayout
    internal lateinit var quotesCountBubble: SpeechBubbleWidget
    /**
     * Pixel floor for quotesCountBubble.y, computed from MIN_QUOTES_COUNT_BUBBLE_Y; it stays 0
     * until createUi sets it.
     */
    internal var quotesCountBubbleMinY: Float = 0f

    /**
     * Hands the finished animation's scoreChangeId back to viewModel.updateScoreChange.
     */
    internal val onAnimationEndCallback = ScoreChangeOnAnimationEndCallback { scoreChangeId ->
        viewModel.updateScoreChange(scoreChangeId)
    }

    /**
     * Adapter position of the first item the bubble was anchored to, starting as NO_POSITION (-1).
     * It is written only inside getQuotesCountBubbleAnchorViewHolder and is never reset in this
     * class.
     */
    private var quotesCountBubbleAnchorPosition: Int = RecyclerView.NO_POSITION

    /**
     * This flag and freeBetWasApplied live on the fragment instance, not the view. If setupUi runs
     * again for the same instance, the payload's notification dialog and free bet are not
     * repeated.
     */
    private var notificationMessageWasShown = false

    private var freeBetWasApplied = false

    /**
     * Fixed at true and passed to setControlsVisibility when the unauthorized controls delegate is
     * created.
     */
    override val isCanShowUnauthorizedControls: Boolean = true

    /**
     * The menu resource supplies the search, bet settings and deposit items that onMenuItemClick
     * and handleMenuState act on.
     */
    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(
            title = getString(R.string.section_top),
            menuId = R.menu.m_top
        )

    override fun createViewBuilder(): IFragmentViewBuilder = VerticalLayoutFragmentViewBuilder()

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the view is returned at the end.
        val root = inflater.inflate(R.layout.f_top, container, false)

        appBarLayout = root.findViewById(R.id.app_bar_layout)
        appBarDivider = root.findViewById(R.id.app_bar_divider)
        toolbarDivider = root.findViewById(R.id.toolbar_divider)

        liveOnlyFilterWidget = root.findViewById(R.id.live_only_filter_widget)
        couponModeBar = root.findViewById(R.id.coupon_mode_bar)

        fastBetBarWidget = root.findViewById(R.id.fast_bet_bar_widget)
        betBottomSheet = root.findViewById(R.id.bet_bottom_sheet_widget)

        smartFilterButton = root.findViewById(R.id.smart_filter_button)
        smartFilterButtonTitle = root.findViewById(R.id.smart_filter_button_title)
        unauthorizedControlsWidget = root.findViewById(R.id.unauthorized_controls_widget)
        tabbarWidget = root.findViewById(R.id.tabbar)
        restrictionWidget = root.findViewById(R.id.restriction_widget)

        filterWithCouponBarContainer = root.findViewById(R.id.filter_coupon_container)

        // Looked up inside appBarLayout, so the discipline chips scroll with the app bar; they get
        // a horizontal, non-reversed layout.
        disciplinesRecyclerView = appBarLayout.findViewById(R.id.disciplines_recycler_view)

        disciplinesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        itemsContainer = root.findViewById(R.id.top_items_container)
        quotesCountBubble = root.findViewById(R.id.quotes_count_bubble)
        entitiesRecyclerView = root.findViewById(R.id.items_recycler_view)
        entitiesRecyclerView.run {
            // Without an item animator, model updates are applied with no item animations.
            setHasFixedSize(true)
            itemAnimator = null
            quotesCountBubbleMinY = requireContext().dip(MIN_QUOTES_COUNT_BUBBLE_Y).toFloat()
            // Acts only while the bubble is visible and still below the floor. It re-anchors the
            // bubble after every scroll step; when the new y hits the floor, alpha animates to 0
            // over 1000 ms. After that y equals the floor, so the outer check stops further
            // updates until isQuotesCountBubbleEnabled turns true again.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (quotesCountBubble.isVisible) {
                        if (quotesCountBubble.y > quotesCountBubbleMinY) {
                            updateQuotesCountBubble()
                            if (quotesCountBubble.y <= quotesCountBubbleMinY) {
                                quotesCountBubble.animate()
                                    .alpha(0f)
                                    .setDuration(1000)
                            }
                        }
                    }
                }
            })
        }

        bannersWidget = root.findViewById(R.id.loyalty_banners_widget)
        quickGamesRv = root.findViewById(R.id.quick_games_rv)
        bannersContainer = root.findViewById(R.id.banners_container)

        // For PARIBET_RU the live filter is hidden and gets no listeners. Every other variant
        // toggles the filter on click and resizes the coupon bar whenever the filter's visibility
        // changes, starting immediately with the current value.
        when (appMetaInfo.appVariant) {
            AppVariant.PARIBET_RU -> {
                if (!liveOnlyFilterWidget.isGone) liveOnlyFilterWidget.visibility = View.GONE
            }

            else -> {
                liveOnlyFilterWidget.setOnClickListener { viewModel.toggleLiveFilter() }
                liveOnlyFilterWidget.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
                    override fun onVisibilityChanged(view: View, visibility: Int) {
                        updateCouponBarMargins()
                    }
                }, invokeImmediatelyWithCurrentValue = true)
            }
        }

        // Called in every variant, so the coupon bar width is also set once when the filter is
        // hidden.
        updateCouponBarMargins()

        // The view model is cast to the delegate interface, so it must implement
        // IUnauthorizedControlsVMDelegate or a ClassCastException is thrown. The controls widget
        // height is 80 dp.
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = (viewModel as IUnauthorizedControlsVMDelegate),
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = requireContext().dip(80),
            container = root as ViewGroup,
        ).also {
            it.setControlsVisibility(isCanShowUnauthorizedControls)
        }

        // applyChangesOverlayWidgetController is null when the activity is not a
        // HasOverlayContainer or returns no container. The view model must implement
        // IBottomSheetBetVMDelegate and ISignUpVMDelegate for the casts to succeed.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
            router = router,
            vmDelegate = (viewModel as IBottomSheetBetVMDelegate),
            couponModeBar = couponModeBar,
            betBottomSheet = betBottomSheet,
            null,
            fastBetBarWidget = fastBetBarWidget,
            restrictionWidget = restrictionWidget,
            unauthorizedControlsWidget = unauthorizedControlsWidget,
            appBarLayout = appBarLayout,
            applyChangesOverlayWidgetController = (requireActivity() as? HasOverlayContainer)
                ?.getOverlayContainer()
                ?.let(::FonApplyChangesOverlayWidgetController),
            inAppMessagingPopupsUC = inAppMessagingPopupsUC,
            taxInfoViewDelegate = taxInfoViewDelegate,
            unauthorizedControlsViewDelegate = unauthorizedControlsViewDelegate,
            signUpVMDelegate = (viewModel as ISignUpVMDelegate),
            systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate,
        ).also {
            // Observation is tied to viewLifecycleOwner, so it stops with this view rather than
            // with the fragment.
            it.observe(viewLifecycleOwner)
        }

        // The agent is configured with the router and a modal role, and is then attached to two
        // containers: the bet bottom sheet, cast to IRestrictionWidgetContainerHost, and the
        // standalone restriction widget.
        restrictionAgent.setup(
            restrictionPredicate = TopFragmentCreateUi6(LimitationsUtil),
            router = router,
            role = ScreenRole.Modal(),
            restrictionCallback = TopFragmentCreateUi7(betBottomSheet)
        )

        restrictionAgent.setupRestrictionWidget(
            betBottomSheet as IRestrictionWidgetContainerHost,
            TopFragmentCreateUi8,
            TopFragmentCreateUi9,
        )

        restrictionAgent.setupRestrictionWidget(
            restrictionWidget,
            TopFragmentCreateUi10,
            TopFragmentCreateUi11,
        )

        // Hands the coupon mode bar and the live filter to marginUpdater as the views whose
        // margins it adjusts.
        marginUpdater.setUpdatableViews(
            listOf(
                couponModeBar,
                liveOnlyFilterWidget,
            )
        )

        // TOP is preselected. Tapping the already selected tab posts a jump to the top: any fling
        // is stopped first so it cannot carry the list on, the app bar is expanded, and the list
        // scrolls to position 0 with no offset.
        tabbarViewDelegate.setUp(
            widget = tabbarWidget,
            router = router,
            drawerHostView = drawerHostView,
            preselectedTab = ITabbarViewDelegate.Tab.TOP,
            viewLifecycleOwner = viewLifecycleOwner,
            tabbarVMDelegate = (viewModel as ITabbarVMDelegate),
            onSamePageClickCallback = {
                entitiesRecyclerView.post {
                    entitiesRecyclerView.stopScroll()
                    appBarLayout.setExpanded(true)
                    (entitiesRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0,0)
                }
            }
        )

        // Kept in an internal field for use elsewhere in this module; the second positional
        // argument is passed as null.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = (viewModel as IFooterVMDelegate),
            null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        // Measuring with 0, 0 means UNSPECIFIED specs, so measuredHeight is known before layout;
        // the detached audio observer in setupUi adds that height.
        tabbarWidget.measure(0, 0)
        // контент рисуется под статус баром
        activity?.window?.decorView?.apply {
            // The flags are OR-ed into the decor view's current flags, so flags already set are
            // kept.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        activity?.window?.statusBarColor = Color.TRANSPARENT

        // Once setupUi has wired its observers, it calls handleCouponDeeplink for this segment if
        // it is not null.
        lastCouponSegment = payload.couponSegment

        return root
    }

    /**
     * The deposit item shows a custom action view, so taps on its button do not reach the menu on
     * their own. They are forwarded to onMenuItemClick with the same item, giving the same routing
     * as a normal selection.
     */
    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)

        val menuItem = menu.findItem(R.id.m_bet_deposit)
        val depositButton = menuItem.actionView?.findViewById<MaterialButton>(R.id.deposit_menu_button)

        depositButton?.setOnClickListener {
            onMenuItemClick(menuItem)
        }

        this.menu = menu
    }

    /**
     * Acts only on a TopPayload whose couponSegment is not null. The segment replaces
     * lastCouponSegment and the view model is asked again; the payload's other fields are not read
     * here.
     */
    override fun handleNewPayload(newPayload: BaseScreenPayload) {
        if (newPayload is TopPayload) {
            if (newPayload.couponSegment != null) {
                lastCouponSegment = newPayload.couponSegment
                handleCouponDeeplink()
            }
        }
    }

    /**
     * Does nothing unless the app bar's first child is a Toolbar, whose z is raised to
     * Float.MAX_VALUE so it draws above its siblings. With banners, the chips get a fixed top
     * padding of 10 dp. The toolbar's translationY cancels the app bar scroll until the collapse
     * reaches the banners' height plus margins; then the toolbar stays shifted by that amount and
     * the banners move up by the toolbar height. Without banners, the top padding grows with the
     * collapsed fraction.
     */
    private fun updateDisciplinesSpacing(toolbarView: View?, verticalOffset: Int, loyaltyBannersShown: Boolean) {
        if (toolbarView !is Toolbar) return

        toolbarView.z = Float.MAX_VALUE

        val defaultSpacing = toolbarView.dip(10)
        var loopVerticalOffset = defaultSpacing
        if (loyaltyBannersShown) {
            disciplinesRecyclerView.setPadding(
                disciplinesRecyclerView.paddingLeft,
                loopVerticalOffset,
                disciplinesRecyclerView.paddingRight,
                disciplinesRecyclerView.paddingBottom,
            )
            // Height plus vertical margins of bannersContainer. For example, 200 px + 16 + 8 gives
            // 224: an offset of -100 puts the toolbar at translationY 100 with banners at 0, and
            // an offset of -300 puts it at 224 with banners at -toolbarHeight.
            loopVerticalOffset = bannersContainer.height +
                    ((bannersContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((bannersContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

            if (-verticalOffset >= loopVerticalOffset) {
                toolbarView.translationY = loopVerticalOffset.toFloat()
                bannersContainer.translationY = -toolbarView.height.toFloat()
            } else {
                toolbarView.translationY = -verticalOffset.toFloat()
                bannersContainer.translationY = 0f
            }

            // The banner loop is told to run only when the app bar is fully expanded, that is,
            // when the offset is exactly 0.
            bannersWidget.handleLoop(verticalOffset == 0)
        } else {
            // The collapsed fraction of the toolbar height. With a 112 px toolbar, an offset of
            // -56 gives 0.5; with 10 dp = 20 px, that makes a top padding of 10 px.
            val percent = abs(verticalOffset).toFloat() / toolbarView.height

            disciplinesRecyclerView.setPadding(
                disciplinesRecyclerView.paddingLeft,
                (defaultSpacing * percent).toInt(),
                disciplinesRecyclerView.paddingRight,
                disciplinesRecyclerView.paddingBottom,
            )
            toolbarView.translationY = 0f
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // On a banner click, the link is parsed with UrlData; if parsing or fullUrl yields null,
        // the click is dropped before the view model hears of it. Links the intent handler accepts
        // are handled in-app, and the returned stream is subscribed with no result handling. Any
        // other link opens in the internal web screen and keeps the drawer selection.
        bannersWidget.init(
            onBannerClickedCallback = { id, link, additionalActionLink ->
                val link = UrlData.parse(link)?.fullUrl ?: return@init
                viewModel.onBannerClicked(id, link, additionalActionLink)

                if (intentHandler.uriCanBeHandled(Uri.parse(link))) {
                    intentHandler
                        .handleUriWithDefaultHandler(requireContext(), router, link, null, null)
                        .subscribe()
                } else {
                    router.openScreen(WebPayload.internal(link, drawerMenuItemPolicy = DrawerMenuItemPolicy.Retain))
                }
            },
            onBannerCloseClickedCallback = { viewModel.onBannerCloseClicked(it) })

        // Captured once; every later use in this method refers to this same child, or to null if
        // the app bar has no children.
        val toolbarView = if (appBarLayout.childCount > 0) appBarLayout.getChildAt(0) else null

        // Stores the offset for later recomputation. If the first child is not a Toolbar, only the
        // banner loop is updated.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout, verticalOffset: Int ->
            this.verticalOffset = verticalOffset
            if (toolbarView is Toolbar) {
                updateDisciplinesSpacing(toolbarView, verticalOffset, bannersWidget.isVisible)
            } else {
                bannersWidget.handleLoop(verticalOffset == 0)
            }
        })

        drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Top)

        // Bottom padding follows the bet panel's suggested offset, so the last entities can scroll
        // above it; the other paddings are reset to 0.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(viewLifecycleOwner) {
            entitiesRecyclerView.setPadding(0, 0, 0, it)
        }

        betBottomSheetDelegate.suggestedOffsetForLiveOnlyFilter.observe(viewLifecycleOwner) {
            filterWithCouponBarContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = it
            }
            filterWithCouponBarContainer.requestLayout()
        }

        // The offset handed to the audio widget is the panel height plus the tab bar height
        // measured in createUi.
        betBottomSheetDelegate.suggestedOffsetForDetachedAudioTranslationWidget.observe(viewLifecycleOwner) { bottomPanelHeight ->
            val tabBarHeight = tabbarWidget.measuredHeight
            detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(bottomPanelHeight + tabBarHeight)
        }

        viewModel.smartFilterButtonState.observe(viewLifecycleOwner) { buttonState ->
            handleSmartFilterButtonState(buttonState)
        }

        viewModel.bonusRestrictionInfo.observe(viewLifecycleOwner) {
            handleBonusRestriction(it)
        }

        // Visibility is set before updateDisciplinesSpacing because that call reads
        // bannersWidget.isVisible. The flag and divider are updated afterwards from the same
        // banner list.
        viewModel.bannersState.observe(viewLifecycleOwner) { bannersState ->
            bannersWidget.apply {
                acceptBannersState(bannersState)
                if (bannersState.banners.isNotEmpty()) {
                    if (!isVisible) {
                        visibility = View.VISIBLE
                    }
                } else {
                    if (!isGone) {
                        visibility = View.GONE
                    }
                }
            }

            updateDisciplinesSpacing(toolbarView, verticalOffset, bannersWidget.isVisible)

            isShowingLoyaltyBanners = bannersState.banners.isNotEmpty()

            updateToolbarDivider()
        }

        // The layout params object is reassigned after its scrollFlags change so the toolbar picks
        // up the new flags. Disciplines and then entities are rebuilt from the same bundle.
        viewModel.bundleVO.observe(viewLifecycleOwner) { bundleVO ->
            if (toolbarView is Toolbar) {
                (toolbarView.layoutParams as AppBarLayout.LayoutParams).also {
                    it.scrollFlags = bundleVO.toolbarScrollFlags
                    toolbarView.layoutParams = it
                }
            }

            updateDisciplines(bundleVO.sections)
            updateEntities(bundleVO.entities, bundleVO.shouldResetEntitiesScrollPosition)

            // A list of only [SponsorLoadingVO] gives true, while [SponsorLoadingVO, X] gives
            // false. An empty list gives false, because the size check runs before first().
            isLoadingTopEntities = bundleVO.entities.size == 1 && bundleVO.entities.first() is SponsorLoadingVO
            updateToolbarDivider()
        }

        // Each emitted list is handled in its original order.
        viewModel.topEvent.observe(viewLifecycleOwner) { topEvents ->
            handleTopUiEvent(topEvents)
        }

        viewModel.isShowingLiveOnly.observe(viewLifecycleOwner) { isShowingLiveOnly ->
            liveOnlyFilterWidget.updateState(isShowingLiveOnly)
        }

        viewModel.quickGames.observe(viewLifecycleOwner) {
            updateQuickGames(it)
        }

        // Nothing happens while lastCouponSegment is null. true asks the user whether to add or
        // replace; false builds the coupon at once with false, the same call the dialog's add
        // button makes.
        viewModel.shouldOpenCouponDialog.observe(viewLifecycleOwner) {
            lastCouponSegment?.let { couponSegment ->
                if (it) {
                    showCouponDeeplinkDialog(couponSegment)
                } else {
                    betBottomSheetDelegate.buildCouponFromUrlSegment(couponSegment, false)
                }
            }
        }

        viewModel.menuState.observe(viewLifecycleOwner) { topMenuState ->
            handleMenuState(topMenuState)
        }

        // On enable, the bubble is re-anchored and its alpha is reset to 1, undoing an earlier
        // fade, before it is shown. On disable it becomes INVISIBLE, not GONE. The visibility
        // checks only assign a value when it changes.
        viewModel.isQuotesCountBubbleEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                updateQuotesCountBubble()
                quotesCountBubble.alpha = 1f
                if (!quotesCountBubble.isVisible) quotesCountBubble.visibility = View.VISIBLE
            } else {
                if (!quotesCountBubble.isInvisible) quotesCountBubble.visibility = View.INVISIBLE
            }
        }

        // Runs on every setupUi that has a segment. The view model's answer arrives through
        // shouldOpenCouponDialog, which is already observed at this point.
        if (payload.couponSegment != null) {
            handleCouponDeeplink()
        }

        payload.preselectedSmartFilterId?.let {
            viewModel.preselectSmartFilter(it)
        }

        // The null check is repeated inside let, so the dialog shows only once per instance and
        // only when a message exists.
        if (!notificationMessageWasShown && payload.notificationMessage != null) {
            payload.notificationMessage?.let { notificationMessage ->
                router.obtainDialog(
                    SimpleSpannedContentCreator(
                        message = notificationMessage.message,
                        supportsHtmlInMessage = notificationMessage.supportsHtmlInMessage,
                        config = DialogContentConfig.Builder().apply {
                            title = notificationMessage.title
                        }.build()
                    )
                ).show()
                notificationMessageWasShown = true
            }
        }

        // The free bet is applied through the view model before the info dialog is shown. The
        // third line of the dialog text depends on appFeatures.useBettingTermsV2.
        payload.selectedFreeBetId?.takeIf { !freeBetWasApplied }?.let {
            viewModel.useFreeBet(it)
            freeBetWasApplied = true
            router.obtainDialog(
                SimpleSpannedContentCreator(
                    message = FreeBetInformationMessage(
                        R.string.bonuses_freebet_dialog_list1,
                        R.string.bonuses_freebet_dialog_list2,
                        if (appFeatures.useBettingTermsV2) {
                            R.string.bonuses_freebet_dialog_list3_2
                        } else {
                            R.string.bonuses_freebet_dialog_list3
                        },
                    ),
                    supportsHtmlInMessage = false,
                    config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.bonuses_freebet_dialog_title)
                    }.build()
                )
            ).show()
        }
    }


    override fun onStart() {
        super.onStart()

        // Banner tracking is on only between onStart and onStop; it is turned off before
        // super.onStop runs.
        viewModel.acceptLoyaltyBannersTrackingEnabled(true)
    }

    override fun onStop() {
        viewModel.acceptLoyaltyBannersTrackingEnabled(false)

        super.onStop()
    }

    override fun onPause() {
        // Clears the banner widget's scrolling callbacks before the fragment pauses.
        bannersWidget.removeScrollingCallbacks()

        super.onPause()
    }

    /**
     * The deposit and bet settings items are never both visible: NO_ITEM hides both, and any other
     * type leaves the menu as it is. The search item is not touched.
     */
    private fun handleMenuState(topMenuState: MenuItemType) {
        when (topMenuState) {
            MenuItemType.DEPOSIT_ITEM -> {
                menu.findItem(R.id.m_bet_deposit).isVisible = true
                menu.findItem(R.id.m_bet_setting).isVisible = false
            }
            MenuItemType.NO_ITEM -> {
                menu.findItem(R.id.m_bet_deposit).isVisible = false
                menu.findItem(R.id.m_bet_setting).isVisible = false
            }
            MenuItemType.BET_SETTINGS_ITEM -> {
                menu.findItem(R.id.m_bet_deposit).isVisible = false
                menu.findItem(R.id.m_bet_setting).isVisible = true
            }

            else -> Unit
        }
    }

    /**
     * Each Available emission replaces the click listener, so the button opens the payload of the
     * latest state. States other than Available and NotAvailable leave the button unchanged.
     */
    private fun handleSmartFilterButtonState(buttonState: TopSpecialSmartFilterButtonState) {
        if (buttonState is TopSpecialSmartFilterButtonState.Available) {
            if (!smartFilterButton.isVisible) smartFilterButton.visibility = View.VISIBLE
            smartFilterButton.setOnClickListener {
                router.openScreen(buttonState.payload, TopFragmentHandleSmartFilterButtonState11)
            }
        } else if (buttonState == TopSpecialSmartFilterButtonState.NotAvailable) {
            if (!smartFilterButton.isGone) smartFilterButton.visibility = View.GONE
        }
    }

    private fun handleBonusRestriction(restrictionInfo: RestrictionWidgetInfo?) {
        // A null restriction is ignored; otherwise the agent set up in createUi handles it.
        restrictionInfo?.let(restrictionAgent::handleRestriction)
    }

    /**
     * GoToEvent opens the event screen with the event passed as prefetch data. SelectQuote adds
     * the quote to the coupon with BetSource.Top. Any other event type is ignored.
     */
    private fun handleTopUiEvent(uiEvents: List<ExternalTopUIEvent>) {
        uiEvents.forEach {
            when (it) {
                is ExternalTopUIEvent.GoToEvent -> {
                    router.openScreen(
                        EventPayload(
                            eventId = it.event.eventId,
                            prefetchInfo = it.event
                        )
                    )
                }
                is ExternalTopUIEvent.SelectQuote -> {
                    viewModel.selectCouponItem(it.event, it.quote, BetSource.Top)
                }
                else -> Unit
            }
        }
    }

    /**
     * At the root of back navigation, the first press shows a notice, arms a 3000 ms window and
     * consumes the press by returning true. A second press inside the window, or any press when
     * the router can go back, returns false so the caller carries on.
     */
    override fun handleBackPressed(): Boolean {
        return if (!doubleBackToExitPressed && !router.isBackNavigationAvailable()) {
            doubleBackToExitPressed = true
            TextBottomBar.make(
                view = itemsContainer,
                text = getString(R.string.top_notification_back_pressed),
                duration = Snackbar.LENGTH_LONG)
                .show()

            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressed = false
            }, 3000)
            return true
        } else {
            return false
        }
    }

    private fun handleCouponDeeplink() {
        // The result comes back through viewModel.shouldOpenCouponDialog, not from this call.
        viewModel.handleCouponDeepLink()
    }

    /**
     * The add button passes false and the replace button passes true as the second argument to
     * buildCouponFromUrlSegment.
     */
    private fun showCouponDeeplinkDialog(couponSegment: String) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.coupon_deeplink_dialog_message),
                supportsHtmlInMessage = false,
                config = DialogContentConfig.Builder()
                    .apply {
                        title = IStringVO.Resource(R.string.coupon_deeplink_dialog_title)
                        addPrimaryButton(
                            text = IStringVO.Resource(R.string.coupon_deeplink_dialog_button_add),
                        ) {
                            betBottomSheetDelegate.buildCouponFromUrlSegment(couponSegment, false)
                        }
                        addSecondaryButton(
                            text = IStringVO.Resource(R.string.coupon_deeplink_dialog_button_replace),
                        ) {
                            betBottomSheetDelegate.buildCouponFromUrlSegment(couponSegment, true)
                        }
                    }
                    .build()
            )
        ).show()
    }


    /**
     * Waits until the live filter has been laid out, or runs at once if it already has. A visible
     * filter gets subtracted from the parent width together with its margins and the bar's start
     * margin: 1080 - 300 - 16 - 16 - 16 = 732 px. Otherwise the bar fills the parent.
     */
    private fun updateCouponBarMargins() {
        liveOnlyFilterWidget.doOnLayout { filterView ->
            val parentWidth = (couponModeBar.parent as ViewGroup).width
            couponModeBar.updateLayoutParams<ViewGroup.LayoutParams> {
                width = if (filterView.visibility == View.VISIBLE) {
                    parentWidth -
                            filterView.width -
                            filterView.marginStart -
                            filterView.marginEnd -
                            couponModeBar.marginStart
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override val viewModelClass get() = TopViewModel::class

    /**
     * An empty list hides the row; otherwise it is shown and its models are rebuilt by
     * QuickGamesBuilder on each emission.
     */
    private fun updateQuickGames(items: List<IViewObject>) {
        if (items.isEmpty()) {
            if (!quickGamesRv.isGone) quickGamesRv.visibility = View.GONE
        } else {
            if (!quickGamesRv.isVisible) quickGamesRv.visibility = View.VISIBLE
            quickGamesRv.withModels {
                QuickGamesBuilder(items, this@TopFragment)(this)
            }
        }
    }

    internal fun onQuickGameItemClick(quickGamesType: QuickGamesType) {
        // The quick games feature flag chooses the native lobby screen or the regular quick games
        // screen for the same type.
        val payload = if (appFeatures.quickGames.isNativeLobbyEnabled) {
            QuickGamesNativeLobbyPayload(quickGamesType)
        } else {
            QuickGamesPayload(quickGamesType)
        }
        router.openScreen(payload, TopFragmentOnQuickGameItemClick1)
    }

    /**
     * An empty list hides the chips. Otherwise the models are rebuilt first and the row is then
     * made visible.
     */
    private fun updateDisciplines(items: List<IViewObject>) {
        if (items.isEmpty()) {
            if (!disciplinesRecyclerView.isGone) disciplinesRecyclerView.visibility = View.GONE
        } else {
            disciplinesRecyclerView.withModels {
                TopFragmentUpdateDisciplines1(items, this@TopFragment)(this)
            }
            if (!disciplinesRecyclerView.isVisible) disciplinesRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun updateEntities(items: List<IViewObject>, shouldResetScrollPosition: Boolean) {
        // Rebuilt on every bundle, including an empty one. The reset flag is passed to
        // UpdateEntitiesBuilder together with the items.
        entitiesRecyclerView.withModelsSupportingDoubleSticky {
            UpdateEntitiesBuilder(
                items,
                shouldResetScrollPosition,
                this@TopFragment
            )(this)
        }
    }

    /**
     * This handler and onAllSportsInHeaderButtonClicked open the same LIVE line screen for one
     * discipline, marked as coming from the top screen.
     */
    internal fun onAllSportInDisciplineButtonClick(item: AllSportInDisciplineButtonVO) {
        router.openScreen(
            LinePayload(
                lineType = LineType.LIVE,
                disciplineId = item.discipline.id,
                disciplineFromTop = true,
            )
        )
    }

    internal fun onAllSportsInHeaderButtonClicked(disciplineID: Int) {
        router.openScreen(
            LinePayload(
                lineType = LineType.LIVE,
                disciplineId = disciplineID,
                disciplineFromTop = true,
            )
        )
    }

    private fun updateToolbarDivider() {
        // The divider shows only while the loading placeholder is alone and no banners are shown.
        // Otherwise it is INVISIBLE, so it keeps its space.
        if (isLoadingTopEntities && !isShowingLoyaltyBanners) {
            if (!toolbarDivider.isVisible) toolbarDivider.visibility = View.VISIBLE
        } else {
            if (!toolbarDivider.isInvisible) toolbarDivider.visibility = View.INVISIBLE
        }
    }

    /**
     * After the view model is told, spacing is recomputed with the stored offset, because the
     * filter change does not itself move the app bar.
     */
    internal fun onSmartFilterSelected(smartFilterID: Int) {
        viewModel.onSmartFilterClicked(smartFilterID)

        val toolbarView = if (appBarLayout.childCount > 0) appBarLayout.getChildAt(0) else null
        updateDisciplinesSpacing(toolbarView, verticalOffset, bannersWidget.isVisible)
    }

    internal fun onSectionClicked(section: TopSectionVO) {
        // The pending single bet is flushed to the coupon before the section change reaches the
        // view model.
        viewModel.flushSingleBetToCoupon()
        viewModel.onSectionClicked(section.data)
    }

    internal fun onRetryCallback(vo: ProblemStateVO) {
        // The problem state passed in is not read; the retry always refetches with a loading
        // indicator.
        viewModel.fetch(withLoading = true)
    }

    /**
     * Returns true only for the three items it routes; the deposit screen opens with the header as
     * its source.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.m_line_search -> {
                router.openScreen(SearchPayload())
                true
            }
            R.id.m_bet_setting -> {
                router.openScreen(BetSettingsPayload())
                true
            }
            R.id.m_bet_deposit ->  {
                router.openScreen(PaymentPayload.deposit(null, PaymentPayload.DepositFromScreen.header))
                true
            }

            else -> false
        }
    }

    /**
     * This method and removeControlsHeightChangeListener both need createUi to have created
     * unauthorizedControlsViewDelegate first.
     */
    override fun addControlsHeightChangeListener(listener: (height: Int) -> Unit) {
        unauthorizedControlsViewDelegate.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (height: Int) -> Unit) {
        unauthorizedControlsViewDelegate.removeControlsHeightChangeListener(listener)
    }

    private fun updateQuotesCountBubble() {
        // Находим самый верхний евент с котировками, размещаем под ним надпись с количеством котировок.
        // Если такого не остается - позиционируем по нижнему краю itemsContainer.

        val quotesCountBubbleAnchor = getQuotesCountBubbleAnchorViewHolder()
            ?.takeIf { it.bindingAdapterPosition != RecyclerView.NO_POSITION }
            ?.itemView

        quotesCountBubble.doOnLayout {
            val newYPosition = quotesCountBubbleAnchor?.bottom
                ?: itemsContainer.height
            quotesCountBubble.y = newYPosition.coerceAtLeast(quotesCountBubbleMinY.toInt()).toFloat()
        }
    }

    /**
     * Scans the visible range for the first TopEventEpoxyModel_ whose quotes state is Quotes with
     * a non-null quotesCountVO. If the layout manager is not linear, both bounds fall back to 0,
     * so only position 0 is checked. With an empty list both bounds are -1; no view holder exists
     * there, so the method returns null.
     */
    private fun getQuotesCountBubbleAnchorViewHolder(): EpoxyViewHolder? {
        val firstVisibleItem: Int = (entitiesRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val lastPositionChecked: Int = (entitiesRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0

        if (firstVisibleItem <= lastPositionChecked) {
            // Находим первый видимый Epoxy с котировками.
            for (i in firstVisibleItem..lastPositionChecked) {
                val epoxyVH = entitiesRecyclerView.findViewHolderForAdapterPosition(i) as? EpoxyViewHolder
                val epoxyModel = epoxyVH?.model as? TopEventEpoxyModel_
                val vo = epoxyModel?.viewObject
                val quotesState = vo?.quotesState
                if (quotesState is TopTableQuoteState.Quotes && quotesState.quotesCountVO != null) {
                    // The first match is stored and returned as itself. After that, a match at any
                    // other position returns the view holder at firstVisibleItem instead; for
                    // example, with 3 stored and visible items 5..9 matching at 6, the holder at 5
                    // is returned, and it may lack quotes or be null.
                    if (quotesCountBubbleAnchorPosition >= 0 && quotesCountBubbleAnchorPosition != i) {
                        // Знак уже размещался на другом элементе - возвращаем первый видимый.
                        return entitiesRecyclerView
                            .findViewHolderForAdapterPosition(firstVisibleItem) as? EpoxyViewHolder

                    } else {
                        quotesCountBubbleAnchorPosition = i
                        return epoxyVH
                    }
                }
            }
        }
        return null
    }
}
