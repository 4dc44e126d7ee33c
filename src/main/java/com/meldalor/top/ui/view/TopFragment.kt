/*
 * Shows a screen of top sections and entities: a horizontal section strip inside the app bar, a
 * vertical entity list, an optional loyalty banner block and a bet bottom sheet. createUi finds
 * the views and builds the bottom-sheet delegate. setupUi then subscribes to the view model's
 * banners, bundleVO and topEvent data and redraws the lists from them. The last app bar offset and
 * the banner visibility are kept so that both the offset listener and the banners observer can
 * recompute the strip's top padding and the toolbar's translation. Autoupdates run only between
 * the view's ON_START and ON_STOP.
 */
package com.meldalor.top.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.contract.CoordinatorLayoutFragmentViewBuilder
import com.meldalor.android.ui.contract.IFragmentViewBuilder
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.betting2.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting2.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting2.ui.widget.BetBottomSheet
import com.meldalor.betting2.ui.widget.CouponModeBar
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.loyalty.ui.widget.BannersWidget
import com.meldalor.navigation.android.HasUpdatablePayload
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.search.ui.data.SearchPayload
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.top.ui.event.ExternalTopUIEvent
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.holder.TopSectionEpoxyModel_
import com.meldalor.top.ui.holder.TopSectionVO
import com.meldalor.top.ui.viewmodel.ITopViewModel
import com.meldalor.top.ui.widget.TopLiveSwitch
import com.meldalor.web.ui.data.WebPayload
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.topPadding
import javax.inject.Inject
import kotlin.math.abs

class TopFragment() : BaseFragment<ITopViewModel>(), HasUpdatablePayload {
    companion object {
        /**
         * The payload is stored in the arguments bundle under the key "payload", which Android
         * keeps when the fragment is recreated.
         */
        fun instantiate(payload: TopPayload): TopFragment =
            TopFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }

    /**
     * Computed once, on first access, so payloads delivered later through handleNewPayload do not
     * change this value.
     */
    val payload: TopPayload by lazy(TopFragmentSpecialInlinedGetPayloadClosure(this))

    @Inject lateinit var schedulersProvider: ISchedulerProvider
    @Inject lateinit var clock: IClock
    @Inject lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    override fun toolbarParams(): ToolbarParams = ToolbarParams(getString(R.string.section_top), menuId = R.menu.m_top)
    override fun createViewBuilder(): IFragmentViewBuilder = CoordinatorLayoutFragmentViewBuilder(R.id.app_bar_layout, 0)

    private lateinit var appBarLayout: AppBarLayout
    /**
     * The app bar's latest offset, 0 when fully expanded and negative as it collapses; it is
     * cached so that spacing can be recomputed when banners change or a smart filter is picked,
     * without waiting for a new offset event.
     */
    private var verticalOffset: Int = 0
    private lateinit var appBarDivider: View
    private lateinit var toolbarDivider: View
    private lateinit var couponModeBar: CouponModeBar
    private lateinit var disciplinesRecyclerView: EpoxyRecyclerView
    internal lateinit var entitiesRecyclerView: EpoxyRecyclerView
    /**
     * True only when the entity list is exactly one LoadingVO; read by updateToolbarDivider.
     */
    internal var isLoadingTopEntities: Boolean = false
    /**
     * Read by updateToolbarDivider together with isLoadingTopEntities.
     */
    internal var isShowingLoyaltyBanners: Boolean = false
    internal lateinit var bannersWidget: BannersWidget
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_top, container, false).also { view ->
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        appBarDivider = view.findViewById(R.id.app_bar_divider)
        toolbarDivider = view.findViewById(R.id.toolbar_divider)
        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)
        // The section strip is looked up inside the app bar, not the whole layout, and scrolls
        // horizontally.
        disciplinesRecyclerView = appBarLayout.findViewById(R.id.disciplines_recycler_view)
        disciplinesRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        entitiesRecyclerView = view.findViewById(R.id.items_recycler_view)
        entitiesRecyclerView.setHasFixedSize(true)
        // With no item animator, rebuilt models appear without change animations.
        entitiesRecyclerView.itemAnimator = null
        bannersWidget = view.findViewById(R.id.loyalty_banners_widget)
        // Built only after every view it receives has been found above, so this must stay after
        // those lookups.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
            role,
            router,
            viewModel,
            couponModeBar,
            betBottomSheet,
            appBarLayout,
            restrictionNavigationHandler,
            inAppMessagingPopupsUC)

        // Bound to the view's lifecycle, so the observation ends when the view is destroyed and
        // starts again with the next view.
        betBottomSheetDelegate.observe(viewLifecycleOwner)
        // A coupon segment carried by the launch payload is applied once the delegate exists.
        payload.couponSegment?.let(betBottomSheetDelegate::buildCouponFromUrlSegment)

        // A new observer is added for each created view, so autoupdates follow the view's
        // lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(TopLifecycleObserver())
    }

    inner class TopLifecycleObserver() : LifecycleObserver {
        var disposable: Disposable? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun startUpdating() {
            // Any earlier subscription is disposed first, so a repeated ON_START never leaves two
            // update streams running.
            disposable?.dispose()
            disposable = viewModel
                .createAutoupdatesComplatable()
                .subscribe({ }, { it.printStackTrace() })
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stopUpdating() {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * For a payload delivered to an existing instance, only a TopPayload's coupon segment is used;
     * other payload types are ignored.
     */
    override fun handleNewPayload(payload: BaseScreenPayload) {
        if (payload is TopPayload) {
            payload.couponSegment?.let(betBottomSheetDelegate::buildCouponFromUrlSegment)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        bannersWidget.init {
            // Each banner click opens a web screen for the value the widget passes back.
            router.openScreen(WebPayload(it, "", DrawerMenuItemPolicy.Retain, true))
        }
        // The toolbar is expected as the app bar's first child. If it is missing or is another
        // type, the value is null, no offset listener is added and updateDisciplinesSpacing
        // returns at once.
        val toolbarView = appBarLayout.getChildAt(0)?.takeIf { it is Toolbar }
        if (toolbarView != null) {
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                this@TopFragment.verticalOffset = verticalOffset
                updateDisciplinesSpacing(toolbarView, verticalOffset, bannersWidget.visibility == View.VISIBLE)
            })
        }
        (drawerMenuItemPolicy as MutableLiveData<DrawerMenuItemPolicy>).value =
            DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Top)

        // Bottom padding follows the delegate's suggested offset, so the last entities can scroll
        // clear of the bet sheet.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView
            .observe(
                viewLifecycleOwner,
                Observer { entitiesRecyclerView.setPadding(0, 0, 0, it) }
            )

        // With no banners, the widget is hidden and its scroll flags are cleared, so the app bar
        // has nothing of it to scroll. With banners, it is shown and scrolls away with the
        // content.
        viewModel.banners.observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) {
                if (!bannersWidget.isGone) {
                    bannersWidget.visibility = View.GONE
                }
                with(bannersWidget.layoutParams as AppBarLayout.LayoutParams) {
                    scrollFlags = 0
                    bannersWidget.layoutParams = this
                }
            } else {
                if (!bannersWidget.isVisible) {
                    bannersWidget.visibility = View.VISIBLE
                }
                with(bannersWidget.layoutParams as AppBarLayout.LayoutParams) {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    bannersWidget.layoutParams = this
                }
            }
            bannersWidget.updateLoyaltyEntities(it)
            // Visibility may have changed without any offset event, so spacing is recomputed from
            // the cached offset.
            updateDisciplinesSpacing(toolbarView, verticalOffset, bannersWidget.visibility == View.VISIBLE)
            isShowingLoyaltyBanners = !it.isEmpty()
            updateToolbarDivider()
        })


        viewModel.bundleVO.observe(viewLifecycleOwner, Observer { bundleVO ->
            if (toolbarView is Toolbar) {
                with(toolbarView.layoutParams as AppBarLayout.LayoutParams) {
                    // The bundle decides whether the toolbar scrolls with the content.
                    scrollFlags = bundleVO.toolbarScrollFlags
                    toolbarView.layoutParams = this
                }
            }
            updateDisciplines(bundleVO.sections)
            updateEntities(bundleVO.entities, bundleVO.shouldResetEntitiesScrollPosition)
            // For example, entities [LoadingVO] give true, while [LoadingVO, X] or an empty list
            // give false.
            isLoadingTopEntities = bundleVO.entities.size == 1 && bundleVO.entities[0] is LoadingVO
            updateToolbarDivider()
        })

        viewModel.topEvent.observe(viewLifecycleOwner, TopFragmentSamAndroidxLifecycleObserverClosure0(::handleTopUiEvent))
    }

    override fun onStart() {
        super.onStart()
        // Banner tracking is on only while the fragment is started; onStop turns it off before
        // calling super.
        viewModel.acceptLoyaltyBannersTrackingEnabled(true)
    }

    override fun onStop() {
        viewModel.acceptLoyaltyBannersTrackingEnabled(false)
        super.onStop()
    }

    private fun handleTopUiEvent(uiEvents: List<ExternalTopUIEvent>) {
        // Events are handled in list order; each one either opens an event screen or adds a quote
        // to the coupon from the Top source.
        uiEvents.forEach { uiEvent ->
            when (uiEvent) {
                is ExternalTopUIEvent.GoToEvent ->
                    router.openScreen(
                        EventPayload(
                            uiEvent.event.id,
                            prefetchInfo = EventPrefetchInfo.getEventPrefetchInfo(uiEvent.event)))
                is ExternalTopUIEvent.SelectQuote ->
                    viewModel.selectCouponItem(uiEvent.event, uiEvent.quote, BetSource.Top)
            }
        }
    }

    private fun updateDisciplines(items: List<IViewObject>) {
        // An empty list hides the strip but leaves its previous models in place.
        if (items.isEmpty()) {
            if (!disciplinesRecyclerView.isGone) {
                disciplinesRecyclerView.visibility = View.GONE
            }
        } else {
            // Only TopSectionVO items get a model; any other item is skipped. Ids come from
            // item.id so Epoxy can tell items apart.
            disciplinesRecyclerView.withModels {
                items.forEach { item ->
                    if (item is TopSectionVO) {
                        TopSectionEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .onClickListener(TopFragmentUpdateDisciplinesClosure1x1x1(this@TopFragment))
                            .addTo(this)
                    }
                }
            }
            if (!disciplinesRecyclerView.isVisible) {
                disciplinesRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun updateEntities(items: List<IViewObject>, shouldResetScrollPosition: Boolean) {
        entitiesRecyclerView.withModels(TopFragmentUpdateEntitiesClosure(this, items, shouldResetScrollPosition))
    }

    private fun updateToolbarDivider() {
        // The divider is VISIBLE only while entities are loading and no banners are shown.
        // Otherwise it is INVISIBLE, which keeps its layout space.
        if (isLoadingTopEntities && !isShowingLoyaltyBanners) {
            if (!toolbarDivider.isVisible) {
                toolbarDivider.visibility = View.VISIBLE
            }
        } else {
            if (!toolbarDivider.isInvisible) {
                toolbarDivider.visibility = View.INVISIBLE
            }
        }
    }

    // Keeps the toolbar above the banners and shifts it down while the banners scroll away
    private fun updateDisciplinesSpacing(toolbarView: View?, verticalOffset: Int, loyaltyBannersShown: Boolean) {
        // Also covers a null view, so callers may pass the result of the first-child lookup
        // unchecked.
        if (toolbarView !is Toolbar) return

        toolbarView.z = Float.MAX_VALUE
        val indent = toolbarView.dip(10)
        if (loyaltyBannersShown) {
            val bannersWidgetDyToIndentTheDisciplinesRecyclerViewTopPadding = indent
            disciplinesRecyclerView.topPadding = bannersWidgetDyToIndentTheDisciplinesRecyclerViewTopPadding
            // The scroll range is the banner height plus its vertical margins. For example, height
            // 200 with margins 8 and 8 gives 216; offset -100 moves the toolbar down 100, and
            // offset -250 clamps it at 216.
            val totalScrollRange = bannersWidget.height +
                ((bannersWidget.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((bannersWidget.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            if (-verticalOffset >= totalScrollRange) {
                toolbarView.translationY = totalScrollRange.toFloat()
            } else {
                toolbarView.translationY = -verticalOffset.toFloat()
            }
        } else {
            // Without banners, padding grows with the collapsed fraction. For example, a 56 px
            // toolbar at offset -28 gives mx 0.5, so a 30 px indent becomes 15 px of padding, and
            // the toolbar is not shifted.
            val mx = abs(verticalOffset).toFloat() / toolbarView.height
            val topPadding = indent * mx
            disciplinesRecyclerView.topPadding = topPadding.toInt()
            toolbarView.translationY = 0f
        }
    }

    internal fun onSmartFilterSelected(smartFilterID: Int) {
        // The returned stream's result is ignored; spacing is then recomputed from the cached
        // offset.
        viewModel.selectSmartFilter(smartFilterID).subscribe()
        val toolbarView = appBarLayout.getChildAt(0)?.takeIf { it is Toolbar }
        updateDisciplinesSpacing(toolbarView, verticalOffset, bannersWidget.visibility == View.VISIBLE)
    }

    internal fun onTournamentClicked(disciplineID: Int, tournamentId: Int) {
        viewModel.selectTournament(disciplineID, tournamentId)
    }

    internal fun onDisciplineClicked(section: TopSectionVO) {
        // The bet sheet is hidden before the section changes.
        betBottomSheetDelegate.hideBetBottomSheet()
        viewModel.handleUiEvent(InternalTopUIEvent.SelectSection(section.data)).subscribe()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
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

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        // The m_top_live item must have a TopLiveSwitch action view. A missing or differently
        // typed view throws, with a message naming the expected class.
        val actionView = menu.findItem(R.id.m_top_live).actionView
            ?: throw NullPointerException("\"${TopLiveSwitch::class.java.canonicalName} expected but was \"null\"")
        val topLiveSwitch = actionView as? TopLiveSwitch
            ?: throw ClassCastException("${TopLiveSwitch::class.java.canonicalName} expected but was ${actionView.javaClass.canonicalName}")
        // Each toggle tells the view model whether to show live events only.
        topLiveSwitch.switch.setOnCheckedChangeListener { _, isOn -> viewModel.showOnlyLiveEvents(isOn) }
    }

    internal val disciplineHeaderSharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
}
