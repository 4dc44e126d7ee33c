/*
 * Shows the World Cup overview as a sticky-header list, with a bet bottom sheet, login controls
 * and a themed toolbar around it. createUi inflates the layout and attaches the restriction widget
 * to the bet sheet. setupUi then handles a one-time redirect, builds the view delegates and
 * subscribes to the view model's LiveData. Each list emission rebuilds the recycler models.
 * Sticky-header changes are sent back to the view model as a toolbar state, which then restyles
 * the toolbar and the screen appearance. The toolbar and the ceiling view are captured in
 * createToolbar and getDefaultScreenAppearance, and later updates reach them only through
 * null-safe calls.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.api.ui.data.WorldCupGroupStagePayload
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import com.solrerix.worldcup.api.ui.data.WorldCupPlayOffDetailsPayload
import com.solrerix.worldcup.api.ui.data.WorldCupScheduleDetailsPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupSearchState
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupToolbarState
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.factory.FonApplyChangesOverlayWidgetController
import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderLinearLayoutManager
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.OnHeaderChangedListener
import com.meldalor.core.impl.fon.ui.contract.TimerIndicatorCeilingViewProvider
import com.meldalor.core.impl.fon.ui.screenappearrance.DefaultLightModeResolver
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.IRestrictionWidgetContainerHost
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

/**
 * The fragment is a host for unauthorized controls, so other components can subscribe to changes
 * in the controls' height through it. Its view model type is fixed to WorldCupViewModel, which is
 * also cast to the sign-up and footer delegate interfaces in setupUi.
 */
@AndroidEntryPoint
class WorldCupFragment : Hilt_WorldCupFragment(), IUnauthorizedControlsHost {

    /**
     * The margin updater is given only the coupon mode bar, in setupUi.
     */
    @Inject
    lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater

    override val viewModelClass: KClass<out ViewModel> get() = WorldCupViewModel::class

    /**
     * This value is a constant true. It answers isCanShowUnauthorizedControls and also sets the
     * controls' visibility when their delegate is created.
     */
    private val _isCanShowUnauthorizedControls = true
    override val isCanShowUnauthorizedControls: Boolean
        get() = _isCanShowUnauthorizedControls

    /**
     * The payload is the WorldCupPayload attached by instantiate through addPayload. Only its
     * redirectTo is read in this class.
     */
    private val payload by getPayload<WorldCupPayload>()

    /**
     * This flag lives on the fragment instance, not the view. When the view is rebuilt without a
     * saved state, for example on return from the back stack, the redirect is not opened a second
     * time.
     */
    private var isRedirectHandled = false

    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate
    private lateinit var itemsRv: DoubleStickyHeaderEpoxyRecyclerView
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var couponModeBar: CouponModeBar
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate
    private lateinit var fastBetBarWidget: FastBetBarWidget

    /**
     * The toolbar stays null when createToolbar yields none. Toolbar styling and search enabling
     * are then skipped without error.
     */
    private var toolbar: Toolbar? = null
    /**
     * The provider is assigned in getDefaultScreenAppearance. Until then, timer progress, flags
     * and background colors are dropped through the safe calls.
     */
    private var ceilingViewProvider: TimerIndicatorCeilingViewProvider? = null

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    @Inject
    lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    /**
     * The footer delegate is not injected; setupUi builds it and passes footerWidget as null.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    /**
     * The m_world_cup menu supplies the search and bet-settings items, which are handled in
     * onMenuItemClick and in the listener installed by updateSearchState.
     */
    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = getString(R.string.worldcup_header_title),
            menuId = R.menu.m_world_cup,
        )
    }

    /**
     * The created toolbar is kept so the state observers can restyle it and enable or disable its
     * search item.
     */
    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        return super.createToolbar(toolbarParams).also {
            this@WorldCupFragment.toolbar = it
        }
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with attachToRoot false, so the framework attaches it later.
        // Every lateinit view is bound here before setupUi reads it.
        return inflater.inflate(R.layout.f_world_cup, container, false).also { view ->
            itemsRv = view.findViewById(R.id.items_rv)
            betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)
            couponModeBar = view.findViewById(R.id.coupon_mode_bar)
            fastBetBarWidget = view.findViewById(R.id.fast_bet_bar_widget)
            unauthorizedControlsWidget = view.findViewById(R.id.unauthorized_controls_widget)

            // The restriction widget setup casts the bottom sheet to IRestrictionWidgetContainerHost, so
            // this layout's bet sheet must implement that interface or the casts throw.
            restrictionAgent.setup(
                restrictionPredicate = LimitationShownFilter(LimitationsUtil),
                router = router,
                role = ScreenRole.Modal(),
                restrictionCallback = BetRestrictionUpdater(betBottomSheet),
            )
            restrictionAgent.setupRestrictionWidget(
                betBottomSheet as IRestrictionWidgetContainerHost,
                LimitationPresentCheck,
                AlwaysEnabled,
            )
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // A redirect in the payload opens the target screen on top of this one during the first
        // setup only, so this screen stays underneath in the back stack. Any other redirect shows
        // the overview only.
        if (savedInstanceState == null && !isRedirectHandled) {
            isRedirectHandled = true
            when (payload.redirectTo) {
                WorldCupPayload.WorldCupRedirect.GROUP_STAGE -> router.openScreen(WorldCupGroupStagePayload())
                WorldCupPayload.WorldCupRedirect.PLAY_OFF -> router.openScreen(WorldCupPlayOffDetailsPayload())
                WorldCupPayload.WorldCupRedirect.NO_REDIRECT, WorldCupPayload.WorldCupRedirect.RESULTS, null -> {}
            }
        }

        // Marks WorldCup as the picked drawer item and closes the drawer whenever the view is set
        // up.
        drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.WorldCup)
        drawerHostView.closeDrawer()

        // Without an item animator, model rebuilds replace rows with no change animation.
        itemsRv.itemAnimator = null

        // A null header maps to OVERVIEW and any header maps to OUTCOMES_AND_EVENTS. For example,
        // scrolling back above the first sticky header gives null and restores the overview
        // styling.
        itemsRv.onHeaderChangedListener = object : OnHeaderChangedListener {
            override fun onHeaderChanged(header: DoubleStickyHeaderLinearLayoutManager.Header?) {
                viewModel.setToolbarState(
                    if (header == null) WorldCupToolbarState.OVERVIEW
                    else WorldCupToolbarState.OUTCOMES_AND_EVENTS
                )
            }
        }

        // The timer's percent is drawn on the ceiling view using the current theme id.
        viewModel.updateInterval.observe(viewLifecycleOwner) { timerInfo ->
            ceilingViewProvider?.setProgress(themeManager.getThemeId(), timerInfo.percent)
        }

        viewModel.toolbarState.observe(viewLifecycleOwner, ::updateToolbarStateState)
        viewModel.searchState.observe(viewLifecycleOwner, ::updateSearchState)

        // Controls must be created before the bet delegate, which takes this delegate as an
        // argument. Its lifecycle owner is viewLifecycleOwner.
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = viewModel,
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = requireContext().dip(80),
            container = view as ViewGroup
        ).also { it.setControlsVisibility(isCanShowUnauthorizedControls) }

        // Arguments are positional, so their order must match the BottomSheetBetViewDelegate
        // constructor. The overlay controller is created only when the activity implements
        // HasOverlayContainer and returns a container; otherwise null is passed. The viewModel
        // cast throws if the view model does not implement ISignUpVMDelegate.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
            router,
            viewModel,
            couponModeBar,
            betBottomSheet,
            null,
            fastBetBarWidget,
            null,
            unauthorizedControlsWidget,
            null,
            (requireActivity() as? HasOverlayContainer)?.getOverlayContainer()?.let(::FonApplyChangesOverlayWidgetController),
            null,
            taxInfoViewDelegate,
            unauthorizedControlsViewDelegate,
            viewModel as ISignUpVMDelegate,
            systemPushSettingsDialogViewDelegate,
        ).also { it.observe(viewLifecycleOwner) }

        // Only the coupon mode bar has its margin adjusted for the unauthorized controls.
        marginUpdater.setUpdatableViews(listOf(couponModeBar))

        betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(viewLifecycleOwner) { }

        // Each bottom offset from the bet sheet is passed on, so the detached audio translation
        // widget is positioned according to the sheet.
        betBottomSheetDelegate.suggestedOffsetForDetachedAudioTranslationWidget.observe(viewLifecycleOwner) { bottomOffset ->
            detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(bottomOffset)
        }

        // The cast requires the view model to implement IFooterVMDelegate. Because footerWidget is
        // null, the delegate is given no footer view.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        // Every emission rebuilds all models from the full list through updateState.
        viewModel.state.observe(viewLifecycleOwner, ::updateState)
        viewModel.routingEvent.observe(viewLifecycleOwner) {
            router.openScreen(it)
        }
        viewModel.favouriteTeamFlags.observe(viewLifecycleOwner) {
            ceilingViewProvider?.acceptFlags(it)
        }
        // Scrolls so the emitted adapter position sits at the top edge with offset 0. Nothing
        // happens if the layout manager is not a LinearLayoutManager.
        viewModel.scrollToPositionEvent.observe(viewLifecycleOwner) {
            (itemsRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(it, 0)
        }
    }

    /**
     * Creates the ceiling view provider and stores it for the observers. Only the default status
     * bar appearance is replaced, with a transparent bar carrying this view. The background is
     * resolved to a color now, while the progress color is passed as an attribute.
     */
    override fun getDefaultScreenAppearance(): ScreenAppearance =
        TimerIndicatorCeilingViewProvider().also { vp ->
            vp.setBackgroundColor(IColorVO.Attribute(R.attr.color_nav_bg).get(requireContext()))
            vp.setProgressColor(IColorVO.Attribute(R.attr.color_nav_progress))

            ceilingViewProvider = vp
        }.let { vp ->
            super.getDefaultScreenAppearance().copy(
                statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView(vp)
            )
        }

    /**
     * Search opens here without tournament IDs. Every item, including unknown ids, is reported as
     * consumed by returning true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.m_line_search -> router.openScreen(SearchPayload())
            R.id.m_bet_settings -> router.openScreen(BetSettingsPayload())
        }

        return true
    }

    /**
     * Listeners go straight to the controls delegate, which is lateinit. A call before setupUi
     * therefore throws UninitializedPropertyAccessException.
     */
    override fun addControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.removeControlsHeightChangeListener(listener)
    }

    /**
     * Both states give the toolbar the same background, title style and icon tint. They differ in
     * the nav bar color and the light-mode resolver of the screen appearance they set.
     */
    private fun updateToolbarStateState(toolbarState: WorldCupToolbarState) {
        when (toolbarState) {
            WorldCupToolbarState.OVERVIEW -> {
                toolbar?.let { nonNullToolbar ->
                    nonNullToolbar.setBackgroundColorAttr(R.attr.color_nav_bg)

                    nonNullToolbar.setTitleTextAppearance(
                        nonNullToolbar.context,
                        R.style.Widget_Betting_Text_Medium_16_ColorNavPrimary_100
                    )

                    // SRC_ATOP recolors the icon while keeping its alpha shape.
                    nonNullToolbar.navigationIcon?.setColorFilter(
                        nonNullToolbar.context.getColorAttr(R.attr.color_nav_icon),
                        PorterDuff.Mode.SRC_ATOP
                    )

                    // Each menu item's icon is tinted in turn; items without an icon are skipped
                    // by the safe call.
                    for (index in 0 until nonNullToolbar.menu.size()) {
                        nonNullToolbar.menu.getItem(index).icon?.setColorFilter(
                            nonNullToolbar.context.getColorAttr(R.attr.color_nav_icon),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }

                // The whole screen appearance is replaced, so the status bar becomes
                // Transparent.Plain instead of the WithCeilingView set by
                // getDefaultScreenAppearance.
                screenAppearance.value = ScreenAppearance(
                    statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.Plain,
                    navBarAppearance = ScreenAppearance.NavBarAppearance.Opaque(
                        IColorVO.Attribute(R.attr.color_nav_bg_tabbar)
                    ),
                    lightModeResolver = object : ScreenAppearance.ILightModeResolver {
                        // Light mode is reported off for every theme while the overview is shown.
                        override fun isInLightMode(theme: IAppTheme): Boolean = false
                    }
                )
                ceilingViewProvider?.setBackgroundColor(requireContext().getColorAttr(R.attr.color_nav_bg))
            }
            WorldCupToolbarState.OUTCOMES_AND_EVENTS -> {
                toolbar?.let { nonNullToolbar ->
                    ceilingViewProvider?.setBackgroundColor(requireContext().getColorAttr(R.attr.color_nav_bg))

                    nonNullToolbar.setBackgroundColorAttr(R.attr.color_nav_bg)

                    nonNullToolbar.setTitleTextAppearance(
                        nonNullToolbar.context,
                        R.style.Widget_Betting_Text_Medium_16_ColorNavPrimary_100
                    )

                    nonNullToolbar.navigationIcon?.setColorFilter(
                        nonNullToolbar.context.getColorAttr(R.attr.color_nav_icon),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    for (index in 0 until nonNullToolbar.menu.size()) {
                        nonNullToolbar.menu.getItem(index).icon?.setColorFilter(
                            nonNullToolbar.context.getColorAttr(R.attr.color_nav_icon),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }

                // This state uses the nav background for the nav bar, and DefaultLightModeResolver
                // decides the light mode.
                screenAppearance.value = ScreenAppearance(
                    statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.Plain,
                    navBarAppearance = ScreenAppearance.NavBarAppearance.Opaque(
                        IColorVO.Attribute(R.attr.color_nav_bg)
                    ),
                    lightModeResolver = DefaultLightModeResolver()
                )
                ceilingViewProvider?.setBackgroundColor(requireContext().getColorAttr(R.attr.color_nav_bg))
            }
        }.ensureExhaustive()
    }

    /**
     * Available enables search and installs a toolbar listener that carries state.tournamentIDs.
     * Unavailable only disables the item, so a listener installed earlier stays in place.
     */
    private fun updateSearchState(state: WorldCupSearchState) {
        when (state) {
            is WorldCupSearchState.Available -> {
                toolbar?.menu?.findItem(R.id.m_line_search)?.isEnabled = true
                toolbar?.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // Search opened here is limited to the tournaments in the latest Available
                        // state.
                        R.id.m_line_search -> router.openScreen(SearchPayload(state.tournamentIDs))
                        R.id.m_bet_settings -> router.openScreen(BetSettingsPayload())
                    }
                    return@setOnMenuItemClickListener true
                }
            }
            WorldCupSearchState.Unavailable -> {
                toolbar?.menu?.findItem(R.id.m_line_search)?.isEnabled = false
            }
        }.ensureExhaustive()
    }

    /**
     * The state is the full item list and goes to updateItems unchanged.
     */
    private fun updateState(state: List<IViewObject>) {
        updateItems(state)
    }

    private fun updateItems(items: List<IViewObject>) {
        // The builder receives the full list and this fragment, and each call replaces the
        // recycler's models.
        itemsRv.withModelsSupportingDoubleSticky(WorldCupItemsBuilder(items, this))
    }

    /**
     * Opens the detail screen that matches the overview card type. For GROUPS_STAGE, the view
     * model's selected group is used, or 0 when none is set. For SCHEDULE, the market IDs come
     * from the first selected filter item, and only when its filter type is Schedule; otherwise
     * they are null. The first call throws if no filter item is selected. The subtitle is null
     * when the fragment has no context.
     */
    fun openDetails(vo: WorldCupOverviewVO) {
        router.openScreen(
            when (vo.type) {
                WorldCupOverviewType.PLAY_OFF -> WorldCupPlayOffDetailsPayload()
                WorldCupOverviewType.GROUPS_STAGE -> WorldCupGroupStagePayload(viewModel.selectedGroupStage.value ?: 0)
                WorldCupOverviewType.SCHEDULE -> WorldCupScheduleDetailsPayload(
                    selectedMarketID = (vo as? WorldCupOverviewVO.Schedule)?.let { vm ->
                    val filterType = vm.worldCupScheduleVO.filter.items.first { it.isSelected }.filterType
                    (filterType as? WorldCupOverviewFilterType.Schedule)?.markets
                }, subtitle = context?.let { vo.subtitle.get(it) }
                )
            }
        )
    }

    companion object {
        /**
         * Creates the fragment with the payload attached, which the payload property later reads
         * back.
         */
        fun instantiate(payload: WorldCupPayload): WorldCupFragment {
            return WorldCupFragment().addPayload(payload)
        }
    }
}
