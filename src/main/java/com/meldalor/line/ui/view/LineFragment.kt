/*
 * Shows a screen of events: a horizontal discipline list inside a collapsing app bar, a vertical
 * item list below it, a filter widget and a bet bottom sheet. createUi inflates the layout, binds
 * the views and builds the bottom-sheet delegate. setupUi then wires the toolbar, drawer policy
 * and LiveData observers, so it depends on createUi having run first. Each view-model state
 * emission rebuilds both Epoxy lists, and timer ticks move a progress indicator and can trigger a
 * refetch. Click handlers either forward a selection to the view model or open another screen
 * through the router.
 */
package com.meldalor.line.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.contract.CoordinatorLayoutFragmentViewBuilder
import com.meldalor.android.ui.contract.IFragmentViewBuilder
import com.meldalor.android.ui.contract.TimerIndicatorCeilingViewProvider
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.betting2.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting2.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting2.ui.widget.BetBottomSheet
import com.meldalor.betting2.ui.widget.CouponModeBar
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.line.ui.data.FetchApproach
import com.meldalor.line.ui.data.LinePayload
import com.meldalor.line.ui.holder.LineDisciplineVO
import com.meldalor.line.ui.holder.LineEventVO
import com.meldalor.line.ui.holder.LineSubEventVO
import com.meldalor.line.ui.holder.LineTournamentVO
import com.meldalor.line.ui.viewmodel.ILineViewModel
import com.meldalor.line.ui.widget.LineFilterWidget
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.sdk.line.model.LineType
import com.meldalor.search.ui.data.SearchPayload
import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject
import kotlin.math.abs

class LineFragment : BaseFragment<ILineViewModel>() {
    companion object {
        /**
         * The payload goes into the arguments Bundle under the key "payload", which Android keeps
         * when it recreates the fragment, so it outlives a plain constructor argument.
         */
        fun instantiate(payload: LinePayload): LineFragment {
            val fragment = LineFragment()
            fragment.arguments = Bundle().apply {
                this.putParcelable("payload", payload)
            }
            return fragment
        }
    }

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var schedulersProvider: ISchedulerProvider

    @Inject
    lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    /**
     * The view fields are lateinit and assigned in createUi, so reading any of them before the
     * view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var appBarLayout: AppBarLayout
    internal lateinit var appBarDivider: View
    internal lateinit var toolbarDivider: View
    internal lateinit var disciplinesRecyclerView: EpoxyRecyclerView
    internal lateinit var itemsRecyclerView: EpoxyRecyclerView
    internal lateinit var lineFilterWidget: LineFilterWidget
    internal lateinit var couponModeBar: CouponModeBar
    private lateinit var betBottomSheet: BetBottomSheet

    /**
     * Computed on first access and cached after that, so the arguments are read at most once per
     * fragment instance.
     */
    val payload: LinePayload by lazy(LineFragmentSpecialInlinedGetPayloadClosure(this))
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate

    /**
     * Assigned in getDefaultScreenAppearance rather than createUi, and read by the updateInterval
     * observer, so that method must run before the first timer value arrives.
     */
    internal lateinit var ceilingViewProvider: TimerIndicatorCeilingViewProvider

    override fun createViewBuilder(): IFragmentViewBuilder {
        return CoordinatorLayoutFragmentViewBuilder(R.id.app_bar_layout, 0)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
                .inflate(R.layout.f_line, container, false)
                .apply {
                    appBarLayout = this.findViewById(R.id.app_bar_layout)
                    appBarDivider = this.findViewById(R.id.app_bar_divider)
                    toolbarDivider = this.findViewById(R.id.toolbar_divider)
                    lineFilterWidget = this.findViewById(R.id.line_filter)
                    couponModeBar = this.findViewById(R.id.coupon_mode_bar)
                    betBottomSheet = this.findViewById(R.id.bet_bottom_sheet_widget)
                    // Looked up through appBarLayout, so appBarLayout has to be bound first, as it
                    // is a few lines above.
                    disciplinesRecyclerView = appBarLayout.findViewById(R.id.disciplines_recycler_view)
                    itemsRecyclerView = this.findViewById(R.id.items_recycler_view)
                    // Changes to the adapter do not change this RecyclerView's own size, so it can
                    // skip a full relayout when items change.
                    itemsRecyclerView.setHasFixedSize(true)

                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            .apply {
                                disciplinesRecyclerView.layoutManager = this
                            }
                    // No animator here, so discipline updates show at once instead of animating.
                    disciplinesRecyclerView.itemAnimator = null

                    DefaultItemAnimator().apply {
                        // Updated items rebind in place without a cross-fade, while inserts,
                        // removals and moves still animate.
                        this.supportsChangeAnimations = false
                        itemsRecyclerView.itemAnimator = this
                    }
                    itemsRecyclerView.addItemDecoration(LineFragmentCreateUiClosure2(dip(48)))
                    lineFilterWidget.setOnThumbSizeChangedCallback(LineFragmentCreateUiClosure3(this@LineFragment))
                    // Built only after couponModeBar, betBottomSheet and appBarLayout are bound,
                    // because it is given those views directly.
                    betBottomSheetDelegate = BottomSheetBetViewDelegate(
                            role = role,
                            router = router,
                            viewModel = viewModel,
                            couponModeBar = couponModeBar,
                            betBottomSheet = betBottomSheet,
                            appBarLayout = appBarLayout,
                            restrictionNavigationHandler = restrictionNavigationHandler,
                            inAppMessagingPopupsUC = inAppMessagingPopupsUC
                    )
                    // Tied to viewLifecycleOwner, so its subscriptions stop when the view is
                    // destroyed, even if the fragment itself lives on.
                    betBottomSheetDelegate.observe(viewLifecycleOwner)
                }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        lineFilterWidget.setLineType(payload.lineType)
        lineFilterWidget.setOnFilterSelectedCallback(LineFragmentSetupUiClosure1x1(viewModel))

        // The toolbar is taken to be the app bar's first child. An empty app bar yields null, and
        // then both the offset listener and the scroll-flag update are skipped.
        val toolbar: View? = (appBarLayout as ViewGroup).let {
            if (it.childCount > 0) {
                it.getChildAt(0)
            } else null
        }
        if (toolbar is Toolbar) {
            val toolbarSlideUpOffset = view.dip(10)
            // Shift the disciplines list down in proportion to how far the toolbar has collapsed
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val percent = abs(verticalOffset.toFloat()) / toolbar.height.toFloat()
                // verticalOffset is 0 when the app bar is fully expanded and negative as it
                // collapses. At an offset of minus half the toolbar height, percent is 0.5 and the
                // top padding becomes half of the 10 dp offset.
                disciplinesRecyclerView.setPadding(disciplinesRecyclerView.paddingLeft,
                        (toolbarSlideUpOffset * percent).toInt(),
                        disciplinesRecyclerView.paddingRight,
                        disciplinesRecyclerView.paddingBottom)
            })
        }

        (drawerMenuItemPolicy as MutableLiveData<DrawerMenuItemPolicy>).apply {
            // LIVE highlights the Live drawer item, and every other line type highlights Upcoming.
            value = DrawerMenuItemPolicy.PickNew(
                    item = if (payload.lineType == LineType.LIVE) {
                        DrawerMenuItem.Feature.Live
                    } else {
                        DrawerMenuItem.Feature.Upcoming
                    }
            )
        }

        viewModel.updateInterval.observe(viewLifecycleOwner, Observer { timerInfo ->
            ceilingViewProvider.timerIndicator.setProgress(timerInfo.percent)

            if (timerInfo.requiresDataUpdate) {
                // A timer-driven refresh uses FetchApproach.NONE, while a user retry uses FULL.
                viewModel.fetchData(FetchApproach.NONE)
            }
        })

        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            if (toolbar is Toolbar) {
                (toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
                    // Reassigning layoutParams requests a new layout, which makes the AppBarLayout
                    // apply the changed scroll flags. Mutating the object alone would not request
                    // one.
                    scrollFlags = state.toolbarScrollFlags
                    toolbar.layoutParams = this
                }
            }
            // Both lists are rebuilt on every state emission, even when only one of them changed.
            this.updateDisciplines(state.disciplines, state.scrollToDisciplinePosition)
            this.updateItems(state.items, state.scrollToItemPosition)
        })
        viewModel.isFilterVisible.observe(viewLifecycleOwner, Observer { isFilterVisible ->
            lineFilterWidget.apply {
                // Visibility is written only when it differs from the wanted state, which avoids
                // needless layout requests on repeated emissions.
                if (isFilterVisible) {
                    if (!isVisible()) {
                        visibility = View.VISIBLE
                    }
                } else {
                    if (!isGone()) {
                        visibility = View.GONE
                    }
                }
            }
        })
        viewModel.availableFilters.observe(viewLifecycleOwner, Observer { filters ->
            lineFilterWidget.updateAvailableFilters(filters)
        })
        viewModel.selectedFilter.observe(viewLifecycleOwner, Observer { filter ->
            lineFilterWidget.selectFilter(filter)
        })
        // Padding is set to zero on every side except the bottom, so any padding from the layout
        // is replaced. The bottom inset lets the last items scroll clear of the bet sheet.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(viewLifecycleOwner, Observer { moveUpOffset ->
            itemsRecyclerView.setPadding(0, 0, 0, moveUpOffset)
        })
    }

    private fun updateDisciplines(items: List<IViewObject>, scrollToPosition: Int?) {
        // Epoxy's withModels runs the given callback to build models and diffs them against the
        // previous set. Each call captures the newest list and scroll target.
        disciplinesRecyclerView.withModels(LineFragmentUpdateDisciplinesClosure(this, items, scrollToPosition))
    }

    private fun updateItems(items: List<IViewObject>, scrollToPosition: Int?) {
        itemsRecyclerView.withModels(LineFragmentUpdateItemsClosure(this, items, scrollToPosition))
    }

    internal fun onQuoteClickListener(quote: QuoteVO) {
        viewModel.selectQuote(quote)
    }

    internal fun onSubEventClickListener(subEvent: LineSubEventVO) {
        // A sub-event opens its parent's event screen with subEventId set. A plain event (see
        // onEventClicked) passes only its own id.
        router.openScreen(EventPayload(
                eventId = subEvent.parentEventId,
                subEventId = subEvent.eventId,
                prefetchInfo = subEvent.prefetchInfo
        ))
    }

    internal fun onDisciplineClicked(discipline: LineDisciplineVO) {
        // The bet sheet is hidden before the discipline changes, so it does not stay open over
        // content that is being replaced.
        betBottomSheetDelegate.hideBetBottomSheet()
        viewModel.selectDiscipline(discipline.data)
    }

    internal fun onTournamentClicked(tournament: LineTournamentVO) {
        viewModel.selectTournament(tournament)
    }

    internal fun onEventClicked(event: LineEventVO) {
        router.openScreen(EventPayload(
                eventId = event.eventId,
                prefetchInfo = event.prefetchInfo
        ))
    }

    internal fun onSubEventsClicked(eventId: Int) {
        viewModel.selectSubEvents(eventId)
    }

    internal fun onRetryClicked() {
        viewModel.fetchData(FetchApproach.FULL)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning true marks the click as handled. false leaves any other id to other handlers.
        return when (item.itemId) {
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
    }

    /**
     * One RecycledViewPool lives as long as the fragment, so recycler views that are given it can
     * reuse each other's view holders instead of each inflating its own.
     */
    internal val quoteSharedPool = RecyclerView.RecycledViewPool()
    /**
     * Stays null until something assigns it.
     */
    internal var disciplinesOnModelFinishedListener: OnModelBuildFinishedListener? = null

    override fun getDefaultScreenAppearance(): ScreenAppearance {
        // A new provider is created on each call and replaces the previous one, so the status bar
        // and the timer observer always use the latest instance.
        ceilingViewProvider = TimerIndicatorCeilingViewProvider()
        val defaultAppearance = super.getDefaultScreenAppearance()

        // copy keeps every field of the default appearance and changes only the status bar, which
        // becomes transparent with the timer ceiling view.
        return defaultAppearance.copy(
                statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView(provider = ceilingViewProvider)
        )
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
                title = getString(when (payload.lineType) {
                    LineType.UPCOMING -> R.string.section_events_upcoming
                    else -> R.string.section_events_live
                }),
                menuId = R.menu.m_line_2
        )
    }
}
