/*
 * Shows tablet line events in a staggered grid, with a list of discipline anchors, a filter group,
 * a toolbar search box and a card that removes all favourites. createUi inflates the layout and
 * binds the widgets. It then observes the view model's LiveData for events, anchors, filter tabs
 * and the favourites card, and subscribes to the merged UI events of both adapters. User actions
 * go to the view model. Tapping an anchor scrolls the grid, and scrolling the grid re-selects the
 * anchor of the first completely visible item. The payload's line mode picks the toolbar title and
 * spinner, the drawer highlight, the favourites empty state and whether a local broadcast can
 * scroll to an event id.
 */
package com.meldalor.line.tablet.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betsettings.IBetSettingsOptionsMenuView
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.custom.view.BetSettingsMenuView
import com.meldalor.ui.view.custom.view.LiveSpinner
import com.meldalor.core.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.FilterGroupWidget
import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.event.tablet.ui.view.IFloatingEventHostView
import com.meldalor.line.tablet.ui.adapter.anchor.TabletLineAnchorAdapter2
import com.meldalor.line.tablet.ui.adapter.eventadapter.TabletLineEventAdapter2
import com.meldalor.line.tablet.ui.view.data.TabletLinePayload
import com.meldalor.line.tablet.ui.view.internal.TabletLineViewUtils
import com.meldalor.line.tablet.ui.viewmodel.ITabletLineViewModel
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.navigation.android.IRouter
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.view.IEventSubscriptionDialogView
import com.meldalor.utils.setOnClickListenerWithThrottle
import com.meldalor.utils.subscribeInScope
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import org.jetbrains.anko.setBackgroundColorResource

/**
 * Serves as the bet-settings menu view and the event-subscription dialog view by handing its view
 * model to both as presentation and interaction, and its router as the subscription router.
 */
class TabletLineFragment : BaseFragment<ITabletLineViewModel>(), IBetSettingsOptionsMenuView, IEventSubscriptionDialogView {

    @Inject lateinit var clock: IClock
    @Inject lateinit var dateFormatFactory: DateFormatFactory
    @Inject lateinit var anchorAdapter: TabletLineAnchorAdapter2

    /**
     * Built in initWidgets rather than injected, because it needs viewLifecycleOwner; it must be
     * set before subscribeToUIEvents merges its uiEvents.
     */
    lateinit var eventAdapter: TabletLineEventAdapter2

    override val betSettingsPresentation: IBetSettingsUC.Presentation get() = viewModel
    override val eventSubscriptionInteraction: IEventSubscriptionUC.Interaction get() = viewModel
    override val eventSubscriptionRouter: IRouter get() = router

    /**
     * The subscription dialog may open only while the fragment is not being removed.
     */
    override fun isOpenSubscriptionDialogPossible(): Boolean = isRemoving.not()

    /**
     * Computed on first access and then cached for the life of the fragment instance.
     */
    val payload: TabletLinePayload by lazy(TabletLineFragmentSpecialInlinedGetPayloadClosure(this))
    /**
     * Exposed with an out-projection; setupUi casts it back to MutableLiveData to write the
     * policy.
     */
    override val drawerMenuItemPolicy: MutableLiveData<out DrawerMenuItemPolicy> = MutableLiveData()
    override var eventSubscriptionDialog: IDialog? = null

    internal lateinit var eventRecycler: RecyclerViewStatefulContainer<TabletLineItemsWrapper>
    internal lateinit var anchorRecycler: RecyclerView

    private lateinit var rootView: ConstraintLayout
    private lateinit var header: LinearLayout
    internal lateinit var removeAllFavoriteContainer: CardView
    private lateinit var removeAllFavoriteAction: FrameLayout
    internal lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager

    internal var isScrolledToEventId = false

    internal lateinit var filterGroupWidget: FilterGroupWidget<LineFilterFactory.Data>
    override lateinit var betSettingsMenuView: BetSettingsMenuView

    /**
     * The order matters: the subscriptions read eventAdapter, filterGroupWidget and
     * removeAllFavoriteAction, so initWidgets must run first or a lateinit access would throw.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_tablet_line_event2, container, false)

        // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException
        // here.
        rootView = view as ConstraintLayout

        initWidgets(view)
        subscribeToViewModel()
        subscribeToUIEvents()

        return rootView
    }

    private fun subscribeToUIEvents() {
        // Merges both adapters' streams so one when block handles every UI event, with the
        // subscription bound to scopeProvider.
        Observable.merge(anchorAdapter.uiEvents, eventAdapter.uiEvents)
                .subscribeInScope(scopeProvider) { uiEvent ->
                    when (uiEvent) {
                        is TabletLineUIEvent.SelectQuote -> viewModel.toggleQuote(uiEvent.tableEntry)
                        is TabletLineUIEvent.AnchorSelected -> {
                            // The grid jumps to the anchor's item position, and the anchor is
                            // selected by its discipline id directly rather than waiting for
                            // scroll tracking.
                            scrollEventsTo(uiEvent.data.itemPosition)
                            viewModel.selectAnchor(uiEvent.data.disciplineId)
                        }
                        is TabletLineUIEvent.ToggleTable -> viewModel.toggleTable(uiEvent.eventHandler)
                        is TabletLineUIEvent.OnTableAttached -> viewModel.onTableAttached(uiEvent.eventHandler)
                        is TabletLineUIEvent.OnTableDetached -> viewModel.onTableDetached(uiEvent.eventHandler)
                        is TabletLineUIEvent.OnEventSubscribed -> Unit
                        is TabletLineUIEvent.OnEventUnsubscribed -> acceptEventUnsubscribe(uiEvent.dto)
                        is TabletLineUIEvent.OnEventCouponHistoryClicked -> {
                            router.openScreen(EventCouponHistoryPayload(uiEvent.eventTitle, uiEvent.eventIds))
                        }
                        is TabletLineUIEvent.OnTranslationClicked -> {
                            // Resolving floatingEventHostView throws if the host context does not
                            // implement IFloatingEventHostView.
                            floatingEventHostView.showFloatingEvent(
                                    uiEvent.eventId,
                                    uiEvent.disciplineId,
                                    uiEvent.isStream,
                                    uiEvent.isMatchCenter,
                                    uiEvent.translationInfo
                            )
                        }
                    }
                }

        // Only the first selected filter is forwarded; an empty selection becomes an empty
        // Optional.
        filterGroupWidget.selectedFilters.observe(viewLifecycleOwner, Observer { filters ->
            viewModel.selectLineFilter(filters.firstOrNull().toOptional())
        })

        // The throttled listener's disposable joins disposables, so it is released together with
        // them.
        removeAllFavoriteAction.setOnClickListenerWithThrottle { viewModel.removeAllFavorites() }
                .addTo(disposables)
    }

    private fun subscribeToViewModel() {
        viewModel.lineEvents.observe(viewLifecycleOwner, TabletLineFragmentSubscribeToViewModelClosure(this))
        viewModel.anchorDisciplines.observe(viewLifecycleOwner, TabletLineFragmentSubscribeToViewModelClosure2(this))

        viewModel.filterTabs.observe(viewLifecycleOwner, Observer { filters ->
            TabletLineViewUtils.adjustStateFilterGroup(filters, filterGroupWidget)
        })

        // Visibility is written only when it changes; hiding uses GONE, so the card takes no
        // space.
        viewModel.removeAllFavoriteVisibility.observe(viewLifecycleOwner, Observer { visible ->
            removeAllFavoriteContainer.apply {
                if (visible) {
                    if (isVisible.not()) isVisible = true
                } else {
                    if (!isGone) isGone = true
                }
            }
        })
    }

    private fun initWidgets(view: View) {
        eventAdapter = TabletLineEventAdapter2(clock, dateFormatFactory, viewLifecycleOwner)

        // Starts hidden until the view model reports that it should be visible.
        removeAllFavoriteContainer = view.findViewById<CardView>(R.id.removeAllFavoriteContainer)
                .apply { if (!isGone) isGone = true }

        removeAllFavoriteAction = removeAllFavoriteContainer.findViewById(R.id.removeAllFavoriteAction)

        header = view.findViewById(R.id.header)

        filterGroupWidget = view.findViewById(R.id.filterGroupWidget)

        eventRecycler = view.findViewById<RecyclerViewStatefulContainer<TabletLineItemsWrapper>>(R.id.eventRecycler).apply {
            onSuccess = TabletLineFragmentInitWidgetsInlinedApplyLambda1(this, this@TabletLineFragment)
            isEmpty = TabletLineFragmentInitWidgetsClosure1x2

            onRetry = {
                viewModel.retry()
            }

            // Only FAVORITE mode replaces the container's empty-state image and message.
            if (payload.lineMode == TabletLineMode.FAVORITE) {
                emptyStateImageResId = R.drawable.emptystates_favourite
                emptyStateMessageResId = R.string.favourites_empty
            }

            // This one manager is shared by scrollEventsTo, the broadcast receiver and
            // getFirstVisibleDisciplineId, so every scroll and position lookup goes through it.
            staggeredGridLayoutManager = TabletLineFragmentInitWidgetsClosure1x4(2, RecyclerView.VERTICAL)

            recyclerView.layoutManager = staggeredGridLayoutManager
            // With change animations off, changed items are rebound in place without a cross-fade.
            recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }

            recyclerView.setBackgroundColorResource(R.color.tablet_line_background)

            recyclerView.adapter = eventAdapter

            recyclerView
                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Only vertical movement re-derives the anchor; zero-delta callbacks,
                            // such as the one RecyclerView sends after a layout pass, are ignored.
                            if (dy != 0) {
                                invalidateAnchorState()
                            }
                        }
                    })
        }

        anchorRecycler = view.findViewById<RecyclerView>(R.id.anchorRecycler).apply {
            layoutManager = TabletLineFragmentInitWidgetsInlinedApplyLambda3(requireContext(), this@TabletLineFragment)

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // re-measuring itself.
            setHasFixedSize(true)

            adapter = anchorAdapter
        }
    }

    /**
     * On null or empty data the header becomes INVISIBLE rather than GONE, so it keeps its space
     * and the layout below does not shift.
     */
    internal fun adjustVisibilityByData(data: List<TabletLineItemVO>?) {
        if (data.isNullOrEmpty()) {
            if (!header.isInvisible) header.isInvisible = true
        } else {
            if (!header.isVisible) header.isVisible = true
        }
    }

    /**
     * An offset of 0 puts the item's top at the top edge of the grid.
     */
    private fun scrollEventsTo(position: Int) {
        staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Does nothing when no item is completely visible or the position falls outside the adapter's
     * items.
     */
    internal fun invalidateAnchorState() {
        getFirstVisibleDisciplineId()?.let(viewModel::selectAnchor)
    }

    private fun getFirstVisibleDisciplineId(): Int? {
        // The call returns one position per span, and only span 0 is used; for example, [4, 5]
        // gives 4. An empty array maps to -1, which equals NO_POSITION, so both cases return null
        // below.
        val first = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null).let { return@let if (it.isEmpty()) -1 else it[0] }

        if (first == RecyclerView.NO_POSITION) return null

        // getOrNull guards against a position past the end of the adapter's current items.
        val firstCompleteId = eventAdapter.items.getOrNull(first)?.disciplineId

        return firstCompleteId
    }

    /**
     * A linear scan over the adapter's items that compares only BaseEventItem entries; the first
     * match wins, and null means the id is not present.
     */
    internal fun getPositionIndexByEventId(eventId: Int): Int? {
        for ((index, item) in eventAdapter.items.withIndex()) {
            if (item is TabletLineItemVO.BaseEventItem) {
                if (item.eventHandler.event.id == eventId) {
                    return index
                }
            }
        }
        return null
    }

    // Listens for event ids sent by local broadcast while the lifecycle is started.
    private class TabletLineBroadcast(
            private val context: Context,
            lifecycle: Lifecycle,
            private val onEventScrollListener: (Int) -> Unit
    ) : BroadcastReceiver(), LifecycleObserver {

        /**
         * Observing at construction lets ON_START and ON_STOP drive registration, and the
         * lifecycle's reference keeps the receiver alive.
         */
        init {
            lifecycle.addObserver(this)
        }

        /**
         * If the lifecycle has already started when the observer is added, LifecycleRegistry
         * replays ON_START, so registration happens immediately.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        internal fun register() {
            LocalBroadcastManager
                    .getInstance(context)
                    .registerReceiver(this, IntentFilter(BROADCAST_ACTION_NAME))
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        internal fun unregister() {
            LocalBroadcastManager
                    .getInstance(context)
                    .unregisterReceiver(this)
        }

        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as -1 and is dropped, so an actual event id of -1 would be
            // dropped as well.
            intent.getIntExtra(BROADCAST_EVENT_ID_ARG, -1)
                    .takeIf { eventId -> eventId != -1 }
                    ?.also(onEventScrollListener)
        }
    }

    /**
     * The bet-settings item must have a BetSettingsMenuView as its action view; otherwise
     * inflation fails at once with a descriptive exception before binding.
     */
    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)

        val view = menu.findItem(R.id.m_bet_settings).actionView
                ?: throw NullPointerException("\"${BetSettingsMenuView::class.java.canonicalName} expected but was \"null\"")

        betSettingsMenuView = view as? BetSettingsMenuView
                ?: throw ClassCastException("${BetSettingsMenuView::class.java.canonicalName} expected but was ${view.javaClass.canonicalName}")

        bindBetSettingsMenuItem(viewLifecycleOwner)

        // The cast is unchecked; a different action view type would throw here.
        val searchItem = menu.findItem(R.id.m_line_search).actionView as SearchView

        // Both submits and each keystroke send the text, with null turned into an empty string;
        // returning true marks the query handled, so SearchView skips its default submit action.
        searchItem.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.searchTextChanged(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.searchTextChanged(newText.orEmpty())
                return true
            }
        })
    }

    /**
     * The inner return exits the method with true; any other item falls through to the base
     * handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.m_bet_settings -> {
                router.openScreen(BetSettingsPayload())
                return true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    /**
     * Does nothing when the base class returns no toolbar; otherwise ANNOUNCEMENT and LIVE get a
     * spinner whose item type matches the mode.
     */
    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        return super.createToolbar(toolbarParams)?.apply {
            if (payload.lineMode == TabletLineMode.ANNOUNCEMENT || payload.lineMode == TabletLineMode.LIVE) {
                LiveSpinner(requireContext(), if (payload.lineMode == TabletLineMode.ANNOUNCEMENT) LiveSpinner.ItemType.ANNOUNCEMENT else LiveSpinner.ItemType.LIVE, TabletLineFragmentCreateToolbarSpinnerClosure1x1)
                        .attachToToolbar(this)
            }
        }
    }

    /**
     * Resolved again on each access from the current context, and throws if that context is not an
     * IFloatingEventHostView.
     */
    val floatingEventHostView: IFloatingEventHostView
        get() {
            val anyCtx = requireContext()
            return anyCtx as? IFloatingEventHostView
                    ?: throw ClassCastException("${IFloatingEventHostView::class.java.canonicalName} expected but was ${anyCtx.javaClass.canonicalName}")
        }

    override fun toggleBetSettingsMenuItem() {
        router.openScreen(BetSettingsPayload())
    }

    /**
     * The when expression must cover all four modes; ANNOUNCEMENT and LINE both highlight the
     * Upcoming drawer item.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        (drawerMenuItemPolicy as MutableLiveData<DrawerMenuItemPolicy>).value = when (payload.lineMode) {
            TabletLineMode.ANNOUNCEMENT -> DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Upcoming)
            TabletLineMode.LIVE -> DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Live)
            TabletLineMode.LINE -> DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Upcoming)
            TabletLineMode.FAVORITE -> DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Favourites)
        }

        // Only LIVE mode listens for event-id broadcasts. The receiver is made once per view and
        // bound to the view lifecycle, so once the view is destroyed it no longer observes that
        // lifecycle.
        if (payload.lineMode == TabletLineMode.LIVE) {
            // Scrolls only when the id matches an event among the current items; unknown ids are
            // ignored. The activity is the context used for LocalBroadcastManager.
            TabletLineBroadcast(
                    requireActivity(),
                    viewLifecycleOwner.lifecycle
            ) { eventId ->
                getPositionIndexByEventId(eventId)
                        ?.also { position ->
                            staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0)
                        }
            }
        }
    }

    /**
     * ANNOUNCEMENT and LIVE get an empty title, and the else branch covers FAVORITE.
     */
    private fun getTitleByLineMode(mode: TabletLineMode): String {
        return when {
            mode == TabletLineMode.ANNOUNCEMENT || mode == TabletLineMode.LIVE -> ""
            mode == TabletLineMode.LINE -> getString(R.string.section_events_upcoming)
            else -> getString(R.string.section_favourites)
        }
    }

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
            getTitleByLineMode(payload.lineMode),
            menuId = R.menu.m_tablet_line
    )

    companion object {

        // Senders must use this action and this int extra; the receiver filters on the action and
        // reads the id from the extra.
        const val BROADCAST_ACTION_NAME = "TABLET_LINE_EVENT_BROADCAST"
        const val BROADCAST_EVENT_ID_ARG = "TABLET_LINE_EVENT_BROADCAST_EVENT_ID"

        // Puts the payload into the fragment arguments under the key "payload".
        fun instantiate(payload: TabletLinePayload): TabletLineFragment {
            return TabletLineFragment().apply {
                this.arguments = bundleOf("payload" to payload)
            }
        }
    }

}
