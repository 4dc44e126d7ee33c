/*
 * Builds the sports line screen for live and upcoming events by inflating one layout, wiring its
 * widgets to the view model through delegates, and redrawing them from the view model's observable
 * data. Data flows one way: emissions observed in setupUi feed updateMarkets, updateHeaders,
 * updateDisciplines and updateItems. Those pass lists to Epoxy builders that receive this
 * fragment, and the internal on*Clicked methods carry taps back to the view model. setupUi,
 * toolbarParams and the observers read lateinit fields assigned in createUi,
 * getDefaultScreenAppearance and onOptionsMenuInflated, so those must run first. The quotes-count
 * bubble keeps an anchor row position and a minimum y, which the list scroll listener and the
 * bubble observer both use.
 */
package com.meldalor.line.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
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
import com.meldalor.core.commons.ui.contract.CoordinatorLayoutFragmentViewBuilder
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.contract.IFragmentViewBuilder
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectItemVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectWidget
import com.meldalor.core.impl.fon.ui.contract.TimerIndicatorCeilingViewProvider
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO
import com.meldalor.core.sportbook.impl.fon.filter.TranslationOnlyFilterWidget
import com.meldalor.core.uikit.widgets.buttons.MarketPickerWidget
import com.meldalor.core.uikit.widgets.buttons.MarketVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.meldalor.core.uikit.widgets.speechbubble.SpeechBubbleWidget
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.line.commons.ui.data.FetchApproach
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.ILineTypeExternalChangeProducer
import com.meldalor.line.impl.fon.ui.data.LineProblemStateAction
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState
import com.meldalor.line.impl.fon.ui.filter.lineLiveNoFilter
import com.meldalor.line.impl.fon.ui.filter.lineLiveVideoFilter
import com.meldalor.line.impl.fon.ui.holder.table.LineTableEventWidget_
import com.meldalor.line.impl.fon.ui.viewmodel.LineViewModel
import com.meldalor.line.impl.fon.ui.widget.LineFilterWidget
import com.meldalor.menu.item.type.api.MenuItemType
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.search.api.ui.payload.SearchPayload
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import com.meldalor.visualsettings.api.VisualSettingsPayload
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Screen fragment that also serves as an IUnauthorizedControlsHost. It does this by forwarding
 * height-listener registration to the unauthorized controls delegate built in createUi.
 */
@AndroidEntryPoint
class LineFragment : Hilt_LineFragment(), IUnauthorizedControlsHost {

    companion object {

        /**
         * Smallest y in dp that the quotes-count bubble may take. createUi converts it once to
         * pixels in quotesCountBubbleMinY. updateQuotesCountBubble clamps to that value, and the
         * scroll listener fades the bubble out once it reaches it.
         */
        private const val MIN_QUOTES_COUNT_BUBBLE_Y = 44

        /**
         * Attaches the payload with addPayload so that the payload property can read it back after
         * the fragment is created.
         */
        fun instantiate(payload: LinePayload): LineFragment {
            return LineFragment().addPayload(payload)
        }
    }

    /**
     * Read back from what instantiate attached. A non-null smartFilterId switches the toolbar to a
     * titled one without the line-type switcher, and picks the Olympic drawer item whatever the
     * line type is.
     */
    val payload: LinePayload by getPayload()

    /**
     * Some view fields are internal rather than private. This lets code in this module that is
     * handed the fragment, such as the model builders given this@LineFragment, reach them.
     */
    internal lateinit var appBarDivider: View
    private lateinit var appBarLayout: AppBarLayout
    internal lateinit var lineFilterWidget: LineFilterWidget
    internal lateinit var couponModeBar: CouponModeBar
    private lateinit var fastBetBarWidget: FastBetBarWidget
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    private lateinit var headersContainer: LinearLayout
    private lateinit var headersWidgets: List<MaterialTextView>
    private lateinit var tabbarWidget: TabbarWidget
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    private lateinit var translationOnlyFilterWidget: TranslationOnlyFilterWidget
    internal lateinit var quotesCountBubble: SpeechBubbleWidget
    private lateinit var marketPickerWidget: MarketPickerWidget
    private lateinit var marketPickerHsv: HorizontalScrollView
    private lateinit var marketPickerDw: DividerWidget
    internal lateinit var itemsContainer: FrameLayout
    internal lateinit var itemsRecyclerView: DoubleStickyHeaderEpoxyRecyclerView
    internal lateinit var disciplinesRecyclerView: EpoxyRecyclerView
    internal var disciplinesOnModelFinishedListener: OnModelBuildFinishedListener? = null
    private lateinit var lineTypeSwitcherWidget: ToolbarSelectWidget
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate
    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate
    private lateinit var ceilingViewProvider: TimerIndicatorCeilingViewProvider
    /**
     * Assigned in onOptionsMenuInflated. handleMenuState reads it, so a menuState emission must
     * not arrive before the menu has been inflated.
     */
    private lateinit var menu: Menu
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Always true; createUi passes it to setControlsVisibility right after building the
     * unauthorized controls delegate.
     */
    override val isCanShowUnauthorizedControls: Boolean = true

    @Inject lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    @Inject lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater
    @Inject lateinit var clock: IClock
    @Inject lateinit var schedulersProvider: ISchedulerProvider

    @Inject lateinit var drawerHostView: IDrawerHostView
    @Inject lateinit var tabbarViewDelegate: ITabbarViewDelegate
    @Inject lateinit var restrictionAgent: IRestrictionWidgetAgent
    @Inject lateinit var intentHandler: IIntentHandler
    @Inject lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate
    @Inject lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC
    @Inject lateinit var lineTypeExternalChangeProducer: ILineTypeExternalChangeProducer

    override val viewModelClass: KClass<out ViewModel>
        get() = LineViewModel::class
    /**
     * Hands each finished score-change animation back to the view model so it can record the new
     * score as shown.
     */
    internal val onAnimationEndCallback = ScoreChangeOnAnimationEndCallback {
        viewModel.updateScoreChange(it)
    }
    /**
     * One pool kept for the fragment's lifetime. Every RecyclerView given this pool reuses view
     * holders from it instead of inflating its own.
     */
    internal val quoteSharedPool = RecyclerView.RecycledViewPool()
    /**
     * Adapter position of the row the bubble is anchored to; -1 means no anchor has been chosen
     * yet. getQuotesCountBubbleAnchorViewHolder is the only place that sets it, and only to a
     * position of at least 0.
     */
    private var quotesCountBubbleAnchorPosition = -1
    /**
     * Pixel form of MIN_QUOTES_COUNT_BUBBLE_Y, filled in createUi; for example, 44 dp on a display
     * where dip doubles values gives 88 px.
     */
    internal var quotesCountBubbleMinY: Float = 0f

    /**
     * Inflates the layout, looks up every view, configures both lists, and builds the delegates.
     * Delegates that take others as arguments are created after them; the unauthorized controls
     * delegate, for instance, must exist before the bet bottom sheet delegate that receives it.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_line, container, false)

        appBarLayout = view.findViewById(R.id.app_bar_layout)
        appBarDivider = view.findViewById(R.id.app_bar_divider)
        lineFilterWidget = view.findViewById(R.id.line_filter)
        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        fastBetBarWidget = view.findViewById(R.id.fast_bet_bar_widget)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)
        headersContainer = view.findViewById(R.id.header_container)
        unauthorizedControlsWidget = view.findViewById(R.id.unauthorized_controls_widget)
        tabbarWidget = view.findViewById(R.id.tabbar)
        restrictionWidget = view.findViewById(R.id.restriction_widget)
        headersWidgets = listOf(
            headersContainer.findViewById(R.id.header_text_view1),
            headersContainer.findViewById(R.id.header_text_view2),
            headersContainer.findViewById(R.id.header_text_view3)
        )
        translationOnlyFilterWidget = view.findViewById(R.id.live_only_filter_widget)
        // The disciplines list and the market picker sit inside the app bar, so they are looked up
        // there rather than from the root view.
        disciplinesRecyclerView = appBarLayout.findViewById(R.id.disciplines_recycler_view)
        disciplinesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // No item animator, so the horizontal disciplines strip rebinds in place without animating
        // changes.
        disciplinesRecyclerView.itemAnimator = null
        marketPickerWidget = appBarLayout.findViewById(R.id.market_picker_widget)
        marketPickerHsv = appBarLayout.findViewById(R.id.market_picker_hsv)
        marketPickerDw = appBarLayout.findViewById(R.id.market_picker_dw)
        itemsContainer = view.findViewById(R.id.line_items_container)
        quotesCountBubble = view.findViewById(R.id.quotes_count_bubble)
        itemsRecyclerView = view.findViewById(R.id.items_recycler_view)
        // Tells RecyclerView that adapter changes never change its own size, so content updates
        // don't force it to lay out again.
        itemsRecyclerView.setHasFixedSize(true)
        val itemAnimator = DefaultItemAnimator()
        // Turning off change animations makes rebinding a changed row, such as a quote update,
        // swap content without a crossfade; inserts, removes and moves still animate.
        itemAnimator.supportsChangeAnimations = false
        itemsRecyclerView.itemAnimator = itemAnimator
        quotesCountBubbleMinY = requireContext().dip(MIN_QUOTES_COUNT_BUBBLE_Y).toFloat()
        // While the bubble is visible and still below its minimum y, each scroll re-anchors it to
        // the current rows. As soon as that move brings it to the minimum, it fades to alpha 0
        // over one second. After that, later scrolls skip it, because y is no longer above the
        // minimum, until isQuotesCountBubbleEnabled emits true and restores alpha.
        itemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (quotesCountBubble.isVisible) {
                    // Не опускаться ниже MIN_QUOTES_COUNT_BUBBLE_Y
                    if (quotesCountBubble.y > quotesCountBubbleMinY) {
                        // doOnLayout runs at once when the bubble is already laid out with no
                        // layout pending, so the check below normally sees the new y.
                        updateQuotesCountBubble()
                        // Исчезать если достигли MIN_QUOTES_COUNT_BUBBLE_Y
                        if (quotesCountBubble.y <= quotesCountBubbleMinY) {
                            quotesCountBubble
                                .animate()
                                .alpha(0f)
                                .setDuration(1000L)
                        }
                    }
                }
            }
        })

        // Built here so that toolbarParams can use it as the custom toolbar layout. Item keys are
        // LineType names, which lets valueOf turn a clicked key back into a LineType. LIVE is
        // preselected until the lineType observer selects the real value.
        lineTypeSwitcherWidget = ToolbarSelectWidget(requireContext(), null, 0, R.style.Widget_Meldalor_ToolbarSelect).apply {
            acceptState(
                ToolbarSelectVO(
                    listOf(
                        ToolbarSelectItemVO(LineType.LIVE.name, IStringVO.Resource(R.string.section_events_live)),
                        ToolbarSelectItemVO(LineType.UPCOMING.name, IStringVO.Resource(R.string.section_events_upcoming))
                    ),
                    LineType.LIVE.name
                )
            )
            setOnItemClickListener { key ->
                viewModel.selectLineType(LineType.valueOf(key))
            }
        }

        // The root view is cast to ViewGroup, so the inflated layout's root must be a ViewGroup.
        // The controls height passed in is 80 dp converted to pixels, and setControlsVisibility
        // uses isCanShowUnauthorizedControls, which is always true.
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = viewModel,
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = requireContext().dip(80),
            container = view as ViewGroup
        ).apply { setControlsVisibility(isCanShowUnauthorizedControls) }

        // The apply-changes overlay controller exists only when the host activity implements
        // HasOverlayContainer and returns a container; otherwise null is passed. No deposit widget
        // is given. The delegate then observes with the view lifecycle, so it stops with the view.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
            router = router,
            vmDelegate = viewModel,
            couponModeBar = couponModeBar,
            betBottomSheet = betBottomSheet,
            makeDepositWidget = null,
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
            signUpVMDelegate = viewModel,
            systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate
        ).apply {
            observe(viewLifecycleOwner)
        }

        // Registers the screen with the restriction agent. Both the bet bottom sheet and the
        // standalone restriction widget are then set up with it, each with its own filter and
        // condition objects.
        restrictionAgent.setup(LimitationShownFilter(LimitationsUtil), router, ScreenRole.Modal(), BetRestrictionUpdater(betBottomSheet))
        restrictionAgent.setupRestrictionWidget(betBottomSheet, LimitationNotNullFilter, AlwaysTrueCondition)
        restrictionAgent.setupRestrictionWidget(restrictionWidget, LimitationNotNullPredicate, AlwaysTrueProvider)

        // A tap on the already selected tab expands the app bar and jumps the items list to the
        // top. The jump is posted so it runs after pending layout, and stopScroll first halts any
        // fling that would otherwise carry the list away from position 0.
        tabbarViewDelegate.setUp(
            widget = tabbarWidget,
            router = router,
            drawerHostView = drawerHostView,
            preselectedTab = ITabbarViewDelegate.Tab.SPORT,
            viewLifecycleOwner = viewLifecycleOwner,
            tabbarVMDelegate = viewModel,
            onSamePageClickCallback = {
                appBarLayout.setExpanded(true)
                itemsRecyclerView.post {
                    itemsRecyclerView.stopScroll()
                    (itemsRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
                }
            }
        )
        // Measured up front with UNSPECIFIED specs so that measuredHeight is filled before layout.
        // The detached audio translation offset observer adds that height.
        tabbarWidget.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        footerViewDelegate = FooterViewDelegate(
            viewModel,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )

        // These three views sit next to the unauthorized controls, and the margin updater receives
        // them so it can adjust their margins.
        marginUpdater.setUpdatableViews(listOf(couponModeBar, lineFilterWidget.filterView, translationOnlyFilterWidget))

        return view
    }

    /**
     * Subscribes to every view model stream and wires the remaining view callbacks. It relies on
     * the fields set in createUi and on ceilingViewProvider from getDefaultScreenAppearance.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The toolbar is taken to be the app bar's first child; if that child is not a Toolbar,
        // the offset padding and the scroll-flag updates are both skipped.
        val toolbar = appBarLayout.children.firstOrNull()
        if (toolbar is Toolbar) {
            val discHorizontalPaddingTop = view.dip(10)
            // Grows the disciplines strip's top padding as the toolbar collapses. For example,
            // with 10 dp equal to 30 px, a 168 px toolbar and an offset of -84, the relative
            // offset is 0.5 and the padding becomes 15 px.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val relativeOffset = abs(verticalOffset) / toolbar.height.toFloat()
                disciplinesRecyclerView.setPadding(
                    disciplinesRecyclerView.paddingLeft,
                    (discHorizontalPaddingTop * relativeOffset).toInt(),
                    disciplinesRecyclerView.paddingRight,
                    disciplinesRecyclerView.paddingBottom
                )
            })
        }

        // Each line-type emission does the following. It syncs the switcher and gives the market
        // picker 12 dp of bottom padding for UPCOMING and none otherwise. It picks the drawer
        // item, with a smart filter taking precedence over the line type. It then re-registers the
        // filter callbacks, so every emission replaces them.
        viewModel.lineType.observe(viewLifecycleOwner) { lineType ->
            lineTypeSwitcherWidget.selectItem(lineType.name)
            if (lineType == LineType.UPCOMING) {
                marketPickerHsv.setPadding(
                    marketPickerHsv.paddingLeft,
                    marketPickerHsv.paddingTop,
                    marketPickerHsv.paddingRight,
                    requireContext().dip(12)
                )
            } else {
                marketPickerHsv.setPadding(
                    marketPickerHsv.paddingLeft,
                    marketPickerHsv.paddingTop,
                    marketPickerHsv.paddingRight,
                    requireContext().dip(0)
                )
            }
            drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(
                when {
                    payload.smartFilterId != null -> DrawerMenuItem.Feature.Olympic
                    lineType == LineType.LIVE -> DrawerMenuItem.Feature.Live
                    else -> DrawerMenuItem.Feature.Upcoming
                }
            )
            lineFilterWidget.setLineType(lineType)
            lineFilterWidget.setOnFilterSelectedCallback(viewModel::selectFilter)
            setupTranslationOnlyWidget()
            setupSportFilterWidget()
        }

        // Forwards the refresh progress to the status-bar ceiling view. It asks for a fetch with
        // FetchApproach.NONE only when the interval reports that data needs updating.
        viewModel.updateInterval.observe(viewLifecycleOwner) { info ->
            ceilingViewProvider.setProgress(themeManager.themeId, info.percent)
            if (info.requiresDataUpdate) {
                viewModel.fetchData(FetchApproach.NONE)
            }
        }

        // The scroll flags are set on the toolbar's layout params, which are then assigned back so
        // that the change takes effect. After that, markets, headers, disciplines and items are
        // redrawn from the same state.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (toolbar is Toolbar) {
                val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags = state.toolbarScrollFlags
                toolbar.layoutParams = layoutParams
            }

            updateMarkets(state.markets)
            updateHeaders(state.headers)
            updateDisciplines(
                disciplinesItems = state.disciplines,
                scrollToDisciplinePosition = state.scrollToDisciplinePosition,
                selectedDiscipline = state.selectedDiscipline
            )
            updateItems(
                tableItems = state.items,
                scrollToItemPosition = state.scrollToItemPosition,
                selectedTournament = state.selectedTournament
            )
        }
        // Drops the translation widget's visibility listener and re-arms the sport filter's thumb
        // callback before changing visibility. The visibility is written only when it differs, so
        // the same value is not set again.
        viewModel.isSportFilterVisible.observe(viewLifecycleOwner) { isVisible ->
            translationOnlyFilterWidget.setOnVisibilityChangedListener(null)
            setupSportFilterWidget()
            if (isVisible && !lineFilterWidget.isVisible) {
                lineFilterWidget.visibility = View.VISIBLE
            } else if (!isVisible && !lineFilterWidget.isGone) {
                lineFilterWidget.visibility = View.GONE
            }
        }
        // Does the reverse of the observer above: it clears the sport filter's listener, changes
        // the translation widget's visibility, and then re-registers that widget's listener. The
        // listener fires at once with the current value, which recomputes the coupon bar width.
        viewModel.isTranslationFilterVisible.observe(viewLifecycleOwner) { isVisible ->
            lineFilterWidget.setOnVisibilityChangedListener(null)
            if (isVisible && !translationOnlyFilterWidget.isVisible) {
                translationOnlyFilterWidget.visibility = View.VISIBLE
            } else if (!isVisible && !translationOnlyFilterWidget.isGone) {
                translationOnlyFilterWidget.visibility = View.GONE
            }
            setupTranslationOnlyWidget()
        }
        viewModel.availableFilters.observe(viewLifecycleOwner) {
            lineFilterWidget.updateAvailableFilters(it)
        }
        // In LIVE mode for the PARIBET_RU variant, only the video-only toggle reflects the filter,
        // turning on when the selection equals lineLiveVideoFilter. Every other case selects the
        // filter in the filter widget.
        viewModel.selectedFilter.observe(viewLifecycleOwner) {
            if (viewModel.lineType.value == LineType.LIVE) {
                when (appMetaInfo.appVariant) {
                    AppVariant.PARIBET_RU -> {
                        translationOnlyFilterWidget.updateState(viewModel.selectedFilter.value == lineLiveVideoFilter)
                    }
                    else -> {
                        lineFilterWidget.selectFilter(it, true)
                    }
                }
            } else {
                lineFilterWidget.selectFilter(it, true)
            }
        }
        viewModel.isTranslationFilterEnabled.observe(viewLifecycleOwner) {
            translationOnlyFilterWidget.updateState(it)
        }
        // The bet sheet's suggested offset becomes the list's bottom padding. Left, top and right
        // padding are reset to 0 each time.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(viewLifecycleOwner) {
            itemsRecyclerView.setPadding(0, 0, 0, it)
        }
        betBottomSheetDelegate.suggestedOffsetForDetachedAudioTranslationWidget.observe(viewLifecycleOwner) {
            // Adds the tab bar height measured in createUi, so the detached audio widget is placed
            // above both the bet sheet offset and the tab bar.
            detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(it + tabbarWidget.measuredHeight)
        }
        viewModel.openVisualSettingsEvent.observe(viewLifecycleOwner) {
            router.openScreen(VisualSettingsPayload(true))
        }
        viewModel.routingEvent.observe(viewLifecycleOwner) {
            router.openScreen(it)
        }
        // A null restriction info is ignored; see handleBonusRestriction.
        viewModel.bonusRestrictionInfo.observe(viewLifecycleOwner) { info ->
            handleBonusRestriction(info)
        }
        viewModel.favouriteTeamFlags.observe(viewLifecycleOwner) {
            ceilingViewProvider.acceptFlags(it)
        }
        viewModel.menuState.observe(viewLifecycleOwner) { menuState ->
            handleMenuState(menuState)
        }
        // Enabling re-anchors the bubble and restores alpha 1, which undoes any fade from the
        // scroll listener. Disabling uses INVISIBLE rather than GONE, so the bubble keeps its
        // laid-out size and position.
        viewModel.isQuotesCountBubbleEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                updateQuotesCountBubble()
                quotesCountBubble.alpha = 1f
                if (!quotesCountBubble.isVisible) {
                    quotesCountBubble.visibility = View.VISIBLE
                }
            } else {
                if (!quotesCountBubble.isInvisible) {
                    quotesCountBubble.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The deposit item shows a custom action view. A click on its button is routed to
     * onMenuItemClick so it opens the same screen as a normal menu item click. The menu is kept
     * for handleMenuState.
     */
    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        val depositItem = menu.findItem(R.id.m_bet_deposit)
        val actionView = depositItem.actionView
        val depositButton = actionView?.findViewById<MaterialButton>(R.id.deposit_menu_button)
        depositButton?.setOnClickListener {
            onMenuItemClick(depositItem)
        }
        this.menu = menu
    }

    /**
     * Subscribes on each start and adds the subscription to onStopDisposables. The producer is
     * activated only after the subscriber is attached, so external line-type changes from then on
     * reach selectLineType.
     */
    override fun onStart() {
        super.onStart()
        lineTypeExternalChangeProducer.rxLineTypeExternalChangeEvent
            .subscribe { lineType ->
                viewModel.selectLineType(lineType)
            }
            .addTo(rxScopeProvider.onStopDisposables)
        lineTypeExternalChangeProducer.setActive(true)
    }

    /**
     * Deactivates the producer before the base class stops.
     */
    override fun onStop() {
        lineTypeExternalChangeProducer.setActive(false)
        super.onStop()
    }

    /**
     * Maps the menu state to which of the deposit and bet-settings items is shown, with at most
     * one of the two visible. Any other MenuItemType leaves the menu unchanged.
     */
    private fun handleMenuState(lineMenuState: MenuItemType) {
        when (lineMenuState) {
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
     * Passes only non-null restriction info to the agent.
     */
    private fun handleBonusRestriction(restrictionInfo: RestrictionWidgetInfo?) {
        restrictionInfo?.let(restrictionAgent::handleRestriction)
    }

    /**
     * Null markets hide the picker's scroll view and its divider. A list shows both and hands the
     * list to the picker. The click listener is reassigned on every call.
     */
    private fun updateMarkets(markets: List<MarketVO>?) {
        if (markets == null) {
            if (!marketPickerHsv.isGone) {
                marketPickerHsv.visibility = View.GONE
            }
            if (!marketPickerDw.isGone) {
                marketPickerDw.visibility = View.GONE
            }
        } else {
            if (!marketPickerHsv.isVisible) {
                marketPickerHsv.visibility = View.VISIBLE
            }
            if (!marketPickerDw.isVisible) {
                marketPickerDw.visibility = View.VISIBLE
            }
            marketPickerWidget.acceptState(markets)
            marketPickerWidget.onMarketClickListener = ::onTableMarketClicked
        }
    }

    /**
     * Fills up to three fixed header views by index. With two headers, for example, views one and
     * two show text and view three is hidden, and headers past the third are ignored. A null list
     * hides the whole container.
     */
    private fun updateHeaders(headers: List<IStringVO>?) {
        if (headers == null) {
            if (!headersContainer.isGone) {
                headersContainer.visibility = View.GONE
            }
        } else {
            if (!headersContainer.isVisible) {
                headersContainer.visibility = View.VISIBLE
            }
            headersWidgets.forEachIndexed { index, headerWidget ->
                val header = headers.getOrNull(index)
                if (header != null) {
                    headerWidget.setText(header)
                    if (!headerWidget.isVisible) {
                        headerWidget.visibility = View.VISIBLE
                    }
                } else {
                    if (!headerWidget.isGone) {
                        headerWidget.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun updateDisciplines(
        disciplinesItems: List<IViewObject>?,
        scrollToDisciplinePosition: Int?,
        selectedDiscipline: Int?
    ) {
        // withModels rebuilds the strip's models on each call. A null list is treated as empty,
        // and the builder also receives the position to scroll to.
        disciplinesRecyclerView.withModels {
            DisciplinesModelBuilder(disciplinesItems.orEmpty(), this@LineFragment, scrollToDisciplinePosition)(this)
        }
    }

    private fun updateItems(tableItems: List<IViewObject>?, scrollToItemPosition: Int?, selectedTournament: Int?) {
        // Rebuilds the items list through the double-sticky-header variant. A null list becomes
        // empty, and the scroll position and selected tournament are passed through.
        itemsRecyclerView.withModelsSupportingDoubleSticky {
            LineFragmentUpdateItems1(
                items = tableItems.orEmpty(),
                fragment = this@LineFragment,
                scrollToPosition = scrollToItemPosition,
                tournamentID = selectedTournament
            )(this)
        }
    }

    /**
     * Identifies the tapped quote to the view model by its event, sub-event and quote IDs.
     */
    internal fun onQuoteClicked(quote: Quote) {
        viewModel.onQuoteClicked(
            eventId = quote.eventId,
            subEventId = quote.subEventID,
            quoteId = quote.id
        )
    }

    internal fun onSpecialMarketClicked(tournamentId: Int, marketId: CompositeMarketID) {
        viewModel.selectSpecialMarket(tournamentId, marketId)
    }

    internal fun onTableMarketClicked(marketId: CompositeMarketID) {
        viewModel.selectMarket(marketId)
    }

    /**
     * A click toggles between lineLiveVideoFilter and lineLiveNoFilter based on the current
     * selection. The visibility listener is invoked right away, so the coupon bar width is
     * recomputed as soon as this is set up.
     */
    private fun setupTranslationOnlyWidget() {
        translationOnlyFilterWidget.setOnClickListener {
            viewModel.selectFilter(
                if (viewModel.selectedFilter.value == lineLiveVideoFilter) lineLiveNoFilter else lineLiveVideoFilter
            )
        }
        translationOnlyFilterWidget.setOnVisibilityChangedListener(
            object : OnVisibilityChangedListener {
                override fun onVisibilityChanged(view: View, visibility: Int) {
                    updateCouponBarMargins(visibility)
                }
            },
            invokeImmediatelyWithCurrentValue = true
        )
    }

    /**
     * Each time the filter thumb changes size, a new visibility listener is installed that slides
     * the translation widget. For example, with thumb translationX 120 and a left margin of 16,
     * the target is -120 when the filter is visible and 120 - 16 = 104 when it is not. The widget
     * animates and the coupon bar width updates only when the target differs from its current
     * translationX.
     */
    private fun setupSportFilterWidget() {
        lineFilterWidget.setOnThumbSizeChangedCallback(
            onSizeChangedListener = { translationX, _ ->
                lineFilterWidget.setOnVisibilityChangedListener(
                    listener = object : OnVisibilityChangedListener {
                        override fun onVisibilityChanged(view: View, visibility: Int) {
                            val newTranslationX = if (visibility == View.VISIBLE) translationX.toFloat() else -translationX.toFloat()
                            val layoutParams = translationOnlyFilterWidget.layoutParams as ViewGroup.MarginLayoutParams
                            val targetTranslationX = -newTranslationX - if (visibility == View.VISIBLE) 0 else layoutParams.leftMargin

                            if (translationOnlyFilterWidget.translationX != targetTranslationX) {
                                updateCouponBarMargins(visibility)
                                translationOnlyFilterWidget.animate()
                                    .translationX(targetTranslationX)
                                    .start()
                            }
                        }
                    },
                    invokeImmediatelyWithCurrentValue = true
                )
            }
        )
    }

    /**
     * Flushes any pending single bet to the coupon before switching discipline.
     */
    internal fun onDisciplineClicked(discipline: LineDisciplineVO) {
        viewModel.flushSingleBetToCoupon()
        viewModel.selectDiscipline(discipline.disciplineID)
    }

    internal fun onTournamentClicked(tournamentID: Int) {
        viewModel.selectTournament(tournamentID)
    }

    internal fun onEventClicked(eventID: Int) {
        viewModel.onEventClicked(eventID)
    }

    internal fun onSubEventClicked(eventID: Int, subEventID: Int) {
        viewModel.onSubEventClicked(eventID, subEventID)
    }

    internal fun onShowHideSubEventsButtonClicked(tournamentID: Int, eventID: Int, isExpanded: Boolean) {
        viewModel.onShowHideSubEventsButtonClicked(tournamentID, eventID, isExpanded)
    }

    /**
     * A LineProblemStateAction tag is handled by the view model. Any other tag, null included,
     * triggers a full fetch.
     */
    internal fun onRetryClicked(problemState: ProblemStateVO) {
        when (val tag = problemState.tag) {
            is LineProblemStateAction -> viewModel.handleLineProblemStateAction(tag)
            else -> viewModel.fetchData(FetchApproach.FULL)
        }
    }

    /**
     * The width depends on the translation widget's measured width and margins. When that widget
     * is not laid out yet or has a layout pending, the work waits for its next layout pass. The
     * one-shot listener removes itself on first call.
     */
    private fun updateCouponBarMargins(sportFilterVisibility: Int) {
        if (!translationOnlyFilterWidget.isLaidOut || translationOnlyFilterWidget.isLayoutRequested) {
            translationOnlyFilterWidget.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val parent = couponModeBar.parent as ViewGroup
                    val parentWidth = parent.width
                    val lp = couponModeBar.layoutParams
                    // When the visibility is VISIBLE, the width is the parent's width minus the
                    // widget's width and its start and end margins, minus the bar's own start
                    // margin. For example, 1080 - 300 - 24 - 24 - 24 = 708. Any other visibility
                    // fills the parent.
                    lp.width = when (sportFilterVisibility) {
                        View.VISIBLE -> parentWidth -
                                translationOnlyFilterWidget.width -
                                ((translationOnlyFilterWidget.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                                ((translationOnlyFilterWidget.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) -
                                ((couponModeBar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
                        else -> ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    couponModeBar.layoutParams = lp
                }
            })
        } else {
            val parent = couponModeBar.parent as ViewGroup
            val parentWidth = parent.width
            val lp = couponModeBar.layoutParams
            // Same width rule as the deferred branch above, applied at once because the widget's
            // size is already known.
            lp.width = when (sportFilterVisibility) {
                View.VISIBLE -> parentWidth -
                        translationOnlyFilterWidget.width -
                        ((translationOnlyFilterWidget.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
                        ((translationOnlyFilterWidget.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) -
                        ((couponModeBar.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
            couponModeBar.layoutParams = lp
        }
    }

    /**
     * Starts with toolbar scroll flags 0; the state observer later sets the flags from each state.
     */
    override fun createViewBuilder(): IFragmentViewBuilder =
        CoordinatorLayoutFragmentViewBuilder(
            appBarId = R.id.app_bar_layout,
            toolbarScrollFlags = 0
        )

    override fun getDefaultScreenAppearance(): ScreenAppearance {
        // ceilingViewProvider is created here, not in createUi, and the updateInterval and
        // favouriteTeamFlags observers use it, so this must run before they receive data.
        ceilingViewProvider = TimerIndicatorCeilingViewProvider()

        return super.getDefaultScreenAppearance().copy(
            statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView(
                provider = ceilingViewProvider
            )
        )
    }

    /**
     * With a smart filter, the toolbar shows a fixed title and no custom layout. Otherwise the
     * title is empty and the line-type switcher from createUi is the custom layout, so that branch
     * needs createUi to have run. Both branches use the same menu.
     */
    override fun toolbarParams(): ToolbarParams {
        return if (payload.smartFilterId != null) {
            ToolbarParams(
                title = getString(R.string.section_event_smart_filter),
                menuId = R.menu.m_line_2,
                customLayout = null
            )
        } else {
            ToolbarParams(
                title = getString(R.string.empty),
                menuId = R.menu.m_line_2,
                customLayout = lineTypeSwitcherWidget
            )
        }
    }

    /**
     * Returns true only for the search, bet settings and deposit items, each of which opens its
     * screen. Other items return false, leaving them to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.m_line_search -> router.openScreen(SearchPayload())
            R.id.m_bet_setting -> router.openScreen(BetSettingsPayload())
            R.id.m_bet_deposit -> router.openScreen(PaymentPayload.deposit(null, PaymentPayload.DepositFromScreen.header))
            else -> return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Flushes any pending single bet to the coupon whenever the view is torn down, as
        // discipline changes also do.
        viewModel.flushSingleBetToCoupon()
    }

    override fun addControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.removeControlsHeightChangeListener(listener)
    }

    /**
     * Places the bubble at the bottom edge of the anchor row, or at the container's height when
     * there is no anchor or its holder has no adapter position. The result is never above the
     * minimum y; for example, an anchor bottom of 60 px with a minimum of 88 px gives 88.
     */
    private fun updateQuotesCountBubble() {
        val anchorViewHolder = getQuotesCountBubbleAnchorViewHolder()
        val anchorView = anchorViewHolder
            ?.takeIf { it.bindingAdapterPosition != RecyclerView.NO_POSITION }
            ?.itemView
        quotesCountBubble.doOnLayout {
            quotesCountBubble.y = (anchorView?.bottom ?: itemsContainer.height)
                .coerceAtLeast(quotesCountBubbleMinY.toInt())
                .toFloat()
        }
    }

    /**
     * Scans the visible positions for the first event row whose quote state is Quotes with a
     * non-null count. The first such row becomes the stored anchor. Later, a qualifying row at a
     * different position makes the method return the first visible holder instead. Without a
     * LinearLayoutManager the range is 0..0, and null is returned when no row qualifies.
     */
    private fun getQuotesCountBubbleAnchorViewHolder(): EpoxyViewHolder? {
        val layoutManager = (itemsRecyclerView.layoutManager as? LinearLayoutManager)
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0

        (firstVisibleItemPosition..lastVisibleItemPosition).forEach { itemPosition ->
            val itemViewHolder = itemsRecyclerView.findViewHolderForAdapterPosition(itemPosition) as? EpoxyViewHolder
            val epoxyModel = itemViewHolder?.model
            if (epoxyModel is LineTableEventWidget_) {
                val quoteState = epoxyModel.viewObject().quoteState
                if (quoteState is LineTableQuoteState.Quotes && quoteState.quotesCountVO != null) {
                    val anchorPosition = quotesCountBubbleAnchorPosition
                    if (anchorPosition >= 0 && anchorPosition != itemPosition) {
                        return itemsRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition) as? EpoxyViewHolder
                    }
                    quotesCountBubbleAnchorPosition = itemPosition
                    return itemViewHolder
                }
            }
        }
        return null
    }
}
