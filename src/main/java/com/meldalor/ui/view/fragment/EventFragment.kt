/*
 * Shows one event's quote lineup in a list under a collapsible header, which is a child fragment,
 * and sends user actions from the header, list rows, sticky views and history rows to the view
 * model or the navigator. setupUi finds the views, builds or reuses the header fragment, seeds it
 * with event info and starts the first loads. setupObservers then connects view model streams to
 * the header's consumers and the list container, and handles UI events. Portrait drives the
 * header's offsetRatio from the app bar offset. Landscape sends the main lineup items to the
 * header and never allows collapsing. The collapsing-allowed flag survives through the saved state
 * bundle.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.Px
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.view.adapter.EventAdapter
import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.ui.view.adapter.decor.SpacingDecorator
import com.meldalor.core.ui.view.adapter.decor.StickyHeaderDecoration
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.helper.TimerIndicatorHandle
import com.meldalor.ui.view.custom.view.BetSettingsView
import com.meldalor.ui.view.custom.view.CustomToolbar
import com.meldalor.ui.view.custom.view.EventStickyItemDecoratorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.SubscriptionTypeView
import com.meldalor.ui.view.custom.view.TimerIndicator
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.view.fragment.SingleBetFragment.Companion.From
import com.meldalor.ui.view.fragment.base.BaseSubscriptionFragment
import com.meldalor.ui.viewmodel.contract.IEventViewModel
import com.meldalor.ui.viewmodel.contract.ITimerIndicatorView
import com.meldalor.ui.viewmodel.impl.EventViewModel
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.adjustBrightness
import com.meldalor.android.extension.ui.invisible
import com.meldalor.utils.isBackStackEmpty
import com.meldalor.utils.isInLandscapeMode
import com.meldalor.utils.isInPortraitMode
import com.meldalor.utils.replaceFragment
import com.meldalor.utils.screenDimensions
import com.meldalor.utils.setImmersiveMode
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.jetbrains.anko.dip

/**
 * Экран отображения котировок для matchId
 * Одновременно показывает видео трансляцию
 */
class EventFragment : BaseSubscriptionFragment<IEventViewModel>(), ITimerIndicatorView.Child, ITimerIndicatorView {

    /**
     * The class itself implements ITimerIndicatorView, so this cast always succeeds and the throw
     * branch is not reached here.
     */
    override fun getTimerIndicatorView(): ITimerIndicatorView = this as? ITimerIndicatorView
            ?: throw ClassCastException("${ITimerIndicatorView::class.java.canonicalName} expected but was ${javaClass.canonicalName}")

    /**
     * Resolved lazily on first access from the ARG_LINE_TYPE argument written by instantiate.
     */
    val lineType: LineType by lazy(EventFragmentSpecialInlinedArgOrThrowClosure(this, ARG_LINE_TYPE, null))
    /**
     * Read lazily from ARG_EVENT; the block stamps the fragment's lineType onto the event, so the
     * first access to event also resolves lineType.
     */
    val event: Event by lazy(EventFragmentSpecialInlinedArgOrThrowClosure2(this, ARG_EVENT) {
        it.lineType = this@EventFragment.lineType
    })

    /**
     * Nullable because instantiate may store a null sub-event under ARG_SUBEVENT.
     */
    internal val subEvent: Event? by lazy(EventFragmentSpecialInlinedArgOrNullClosure(this, ARG_SUBEVENT))

    /**
     * Only used when the header fragment is first built in setupUi.
     */
    private val target: EventTargetDTO? by lazy(EventFragmentSpecialInlinedArgOrNullClosure2(this, ARG_TARGET))

    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var adapter: EventAdapter

    @Inject
    lateinit var analyticsController: IAnalyticController

    /**
     * Kept across view re-creation because the instance is retained; setupUi builds it only when
     * it is not yet initialized.
     */
    internal lateinit var headerFragment: EventHeaderFragment

    private lateinit var coordinatorLayout: CoordinatorLayout
    internal lateinit var toolbar: CustomToolbar
    private lateinit var appbar: AppBarLayout
    internal lateinit var toolbarTitle: TextView
    private lateinit var timerIndicator: TimerIndicator
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    internal lateinit var collapsingContainer: FrameLayout
    /**
     * Stays null when the inflated layout has no view with the f_event_quotes id, and every use
     * goes through a safe call.
     */
    internal var rcvContainer: RecyclerViewStatefulContainer<EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>>? = null

    internal var isShowingStickyHeader = false
    private var isShowingStickyFooter = false
    private var stickyHeaderView: EventStickyItemDecoratorView? = null

    /**
     * Assigned only in portrait setupUi, so reading it in landscape would throw
     * UninitializedPropertyAccessException; every read in this class is guarded by
     * isInPortraitMode.
     */
    override lateinit var timerIndicatorHandle: TimerIndicatorHandle
    /**
     * Set in onCreateOptionsMenu; until then, updates from betChangeSettings are skipped by the
     * safe call.
     */
    internal var betSettingsView: BetSettingsView? = null
    /**
     * Holds the last quote resolved from an adapter QuoteClicked event before navigation.
     */
    internal var quote: Quote? = null

    /**
     * Last app bar offset applied to the header; 0 means fully expanded and it grows more negative
     * as the bar collapses.
     */
    internal var verticalOffset = 0
    /**
     * Null until the first offset callback, so the first offset always passes the change check in
     * showCollapsingHeader.
     */
    private var verticalOffsetPrev: Int? = null
    internal var shouldRedrawHeaders = false
    internal var adapterDataInitialized = false

    /**
     * Expanded height of the header container. setupUi sets it from expandedHeight, and
     * adjustExpandHeight sets it from the header's requested height.
     */
    @Px
    internal var collapsingContainerHeight = 0

    /**
     * Height given to the toolbar, which is the height the app bar collapses down to.
     */
    @Px
    private var collapsedHeight = 0

    internal var betProgressDialog: BetProgressDialogFragment? = null
    internal var betErrorDialog: BetErrorFragment? = null
    var sellProgressDialog: SellProgressDialogFragment? = null

    /**
     * Written to the saved state in onSaveInstanceState and restored in portrait setupUi; set to
     * false in landscape.
     */
    private var collapsingAllowed = true

    /**
     * Resolved from the host activity on every access. It throws NullPointerException when there
     * is no activity and ClassCastException when the activity is not an INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() = (baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")).let { activity ->
            activity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    private var subscriptionDialog: IDialog? = null
    /**
     * Passed to each SubscriptionTypeView as its change callback; its emissions dismiss the dialog
     * and go to the view model.
     */
    private val subscriptionRelay: PublishRelay<SubscriptionTypeView.SubscriptionEvent> = PublishRelay.create()
    /**
     * Merged with the other sources that open the subscription type dialog in setupObservers.
     */
    private val decoratorEvents: PublishRelay<EventAdapter.UIEvent> = PublishRelay.create()

    /**
     * Looked up again on each access; view!! throws if this is read while the fragment has no
     * view.
     */
    internal val stickyHeader: EventStickyItemDecoratorView?
        get() = view!!.findViewById(R.id.f_event_sticky_header)

    private val stickyFooter: EventStickyItemDecoratorView?
        get() = view!!.findViewById(R.id.f_event_sticky_footer)

    /**
     * Landscape uses the full screen height. Portrait uses the single-team dimension when team2 is
     * null or empty, and the two-team dimension otherwise.
     */
    private val expandedHeight: Int
        get() = if (baseActivity.isInLandscapeMode) {
            baseActivity.screenDimensions.heightPixels
        } else if (event.team2.isNullOrEmpty()) {
            resources.getDimensionPixelSize(R.dimen.event_header_expanded_single_team_height)
        } else {
            resources.getDimensionPixelSize(R.dimen.event_header_expanded_height)
        }

    /**
     * When allowed, the flags let the app bar scroll away until only the toolbar is left and come
     * back on any downward scroll. When not allowed, the bar is expanded first and then its flags
     * are cleared, so it stays fully open and is not left partly collapsed with scrolling turned
     * off.
     */
    private fun setCollapsingAllowed(allowed: Boolean) {
        collapsingAllowed = allowed
        if (allowed) {
            collapsingToolbarLayout.layoutParams = (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).apply {
                scrollFlags = SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or SCROLL_FLAG_SCROLL
            }
        } else {
            appbar.setExpanded(true)
            collapsingToolbarLayout.layoutParams = (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).apply {
                scrollFlags = 0
            }
        }
    }

    /**
     * Exposes the adapter's history row events to the base subscription fragment.
     */
    override val adapterEvents: Observable<HistoryAdapter.Event>
        get() = adapter.historyEvents

    /**
     * The getter returns a predicate that rejects an EventClick for this same event id and accepts
     * every other event; for example, EventClick with eventId equal to event.id gives false. The
     * setter ignores what it is given, so the predicate cannot be replaced.
     */
    override var pendingEventFilter: (HistoryAdapter.Event) -> Boolean
        get() = { pendingEvent ->
            !(pendingEvent is HistoryAdapter.Event.EventClick && pendingEvent.eventId == event.id)
        }
        set(value) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, which is why headerFragment may
        // already be initialized when setupUi runs again.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        // Only in portrait, because the toolbar is assigned only in portrait setupUi.
        if (baseActivity.isInPortraitMode) {
            // A menu icon when nothing is on the back stack, and a back arrow otherwise.
            if (baseActivity.isBackStackEmpty()) {
                toolbar.setNavigationIcon(R.drawable.ic_toolbar_menu)
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
            }

            // The toolbar's own title stays empty because the sport name is shown in toolbarTitle.
            toolbar.title = ""
        }
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_event, container, false)
    }

    /**
     * The order matters: the portrait views are found first, because later steps,
     * setCollapsingAllowed and showCollapsingHeader, read toolbar and appbar. expandedHeight has
     * to be known before the header is sized.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        collapsingContainer = view.findViewById(R.id.event_collapsing_container)
        if (baseActivity.isInPortraitMode) {
            collapsingToolbarLayout = view.findViewById(R.id.event_collapsing_toolbar_layout)
            coordinatorLayout = view.findViewById(R.id.event_navigator_coordinator_layout)
            toolbar = view.findViewById(R.id.event_toolbar)
            appbar = view.findViewById(R.id.event_appbar_layout)
            toolbarTitle = view.findViewById(R.id.event_toolbar_title)

            // Inflates the bet settings menu and makes the toolbar the support action bar with an
            // up button.
            toolbar.inflateMenu(R.menu.m_bet_settings)
            baseActivity.setSupportActionBar(toolbar)
            baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbarTitle.text = event.sportName
            toolbar.title = ""

            timerIndicator = view.findViewById(R.id.f_event_timer_indicator)
            timerIndicatorHandle = TimerIndicatorHandle(timerIndicator)
        }

        collapsingContainerHeight = expandedHeight
        // Immersive mode is turned on in landscape and off in portrait.
        baseActivity.setImmersiveMode(baseActivity.isInLandscapeMode)

        initRecyclerView(view)

        // A retained instance reuses its header, so its state and subscriptions are not rebuilt on
        // rotation.
        if (!::headerFragment.isInitialized) {
            headerFragment = EventHeaderFragment.instantiate(
                    bgResId = DisciplineUtils.bgColorsResId(event.sportKind),
                    eventId = event.id,
                    eventFinished = event.comment?.hasFinished() ?: false,
                    target = target
            )
        }

        // Placed into the container again each time a new view is created.
        replaceFragment(
                containerViewId = R.id.event_collapsing_container,
                fragment = headerFragment
        )

        // Toolbar height when collapsed, with a smaller dimension when there is no second team.
        collapsedHeight = if (event.team2.isNullOrEmpty()) {
            resources.getDimensionPixelSize(R.dimen.event_header_collapsed_single_team_height)
        } else {
            resources.getDimensionPixelSize(R.dimen.event_header_collapsed_height)
        }

        if (baseActivity.isInPortraitMode) {
            // Restores the saved flag, defaulting to true. Landscape only sets the field, because
            // appbar and the collapsing layout are not assigned there.
            setCollapsingAllowed(savedInstanceState?.getBoolean(EXTRA_COLLAPSING_ALLOWED, true) ?: true)
        } else {
            collapsingAllowed = false
        }

        // The timer handle is only assigned in portrait, so the fragment registers with it only
        // there.
        if (baseActivity.isInPortraitMode) {
            getTimerIndicatorView().timerIndicatorHandle.registerTimerIndicatorFragment(this)
        }
        // Seeds the header with info built from the fragment arguments, marked ACTIVE, so it has
        // content before the view model's eventInfo stream emits.
        headerFragment.eventInfoVoConsumer.accept(Resource.Success(EventInfoVO.fromDTO(event, lineType, dateFormatFactory), Resource.Source.ACTIVE))
        // Starts the lineup, match center and subscription status loads, whose results arrive
        // through the streams observed in setupObservers.
        viewModel.loadLineup()
        viewModel.loadMatchCenterData()
        viewModel.loadSubscriptionStatus(event)

        // The status bar and navigation bar take the sport's background color after
        // adjustBrightness.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.EVENT,
                statusBarColor = ContextCompat.getColor(baseActivity, DisciplineUtils.bgColorsResId(event.sportKind)).adjustBrightness(),
                navigationBarColor = ContextCompat.getColor(baseActivity, DisciplineUtils.bgColorsResId(event.sportKind)).adjustBrightness())

        if (baseActivity.isInPortraitMode) {
            // Sizes the toolbar and header container and starts tracking the app bar offset.
            showCollapsingHeader()
        }
    }

    /**
     * One layout manager, built for this fragment and activity, is shared by the recycler view and
     * by every header and error callback set on the container below.
     */
    private fun initRecyclerView(view: View) {
        val layoutManager = EventFragmentInitRecyclerViewLayoutManagerClosure(this, baseActivity)

        rcvContainer =
                view
                        .findViewById<RecyclerViewStatefulContainer<EventViewModel.DiffWraperWithHeadersInfo<LineupItemVO>>>(R.id.f_event_quotes)
                        ?.apply container@{

                            onSuccess = EventFragmentInitRecyclerViewInlinedApplyLambda1(this, this@EventFragment, layoutManager)

                            // Retrying reloads only the lineup, not the match center data.
                            onRetry = {
                                viewModel.loadLineup()
                            }

                            empty = EventFragmentInitRecyclerViewClosure1x3

                            recyclerView.layoutManager = layoutManager

                            // 8 dp is converted to pixels for the screen density by dip.
                            recyclerView.addItemDecoration(SpacingDecorator(context.dip(8), 0, true, 1))
                            // The sticky header decoration reads the same adapter the list shows.
                            // The container's show, hide and error callbacks get the container,
                            // the fragment and the layout manager.
                            recyclerView.addItemDecoration(StickyHeaderDecoration(this@EventFragment.adapter).apply {
                                onShowHeader = EventFragmentInitRecyclerViewInlinedApplyLambda3(this@container, this@EventFragment, layoutManager)
                                this@container.setOnErrorWithContent(EventFragmentInitRecyclerViewInlinedApplyLambda4(this@container, this@EventFragment, layoutManager))
                                this@container.setOnErrorGone(EventFragmentInitRecyclerViewInlinedApplyLambda5(this@container, this@EventFragment, layoutManager))
                                onHideHeader = EventFragmentInitRecyclerViewInlinedApplyLambda6(this@container, this@EventFragment, layoutManager)
                            })

                            // The adapter is attached after the decorations are in place.
                            recyclerView.adapter = this@EventFragment.adapter
                            // The animation tint uses the sport color. The next line turns off
                            // change animations, so updated rows are rebound in place without a
                            // cross-fade.
                            setAnimationColor(ContextCompat.getColor(baseActivity, DisciplineUtils.bgColorsResId(event.sportKind)))
                            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the favorites state for this event's sport kind each time the fragment stops.
        viewModel.saveFavoritesState(event.sportKind)
    }

    /**
     * Reads headerFragment throughout, so it needs setupUi to have run first; otherwise the
     * lateinit access throws.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.clock.reactOnUi(headerFragment.currentTimeMillisConsumer)
        viewModel.eventInfo.reactOnUi(headerFragment.eventInfoVoConsumer)
        viewModel.translationInfo.reactOnUi(headerFragment.translationInfoDtoConsumer)
        viewModel.matchCenterData.reactOnUi(headerFragment.matchCenterDataVoConsumer)
        viewModel.watchSubscriptionChanges(event).reactOnUi(headerFragment.subscriptionTypeConsumer)
        disposables.add(viewModel.periodInfo.subscribe(headerFragment.periodInfoConsumer))

        // In landscape the header shows the main lineup items; in portrait the full lineup goes to
        // the list container.
        if (baseActivity.isInLandscapeMode) {
            viewModel.mainLineupItems.reactOnUi(headerFragment.mainLineupItemsConsumer)
        } else {
            viewModel.lineupItems.reactOnUi {
                rcvContainer?.resource = it
            }
        }
        // Each clock tick moves the portrait timer indicator. When a tick asks for fresh data, the
        // lineup and match center are reloaded.
        viewModel.lineupClockObservable.reactOnUi {
            if (baseActivity.isInPortraitMode) {
                getTimerIndicatorView().timerIndicatorHandle.progress = it.percent
            }

            if (it.requiresDataUpdate) {
                viewModel.loadLineup()
                viewModel.loadMatchCenterData()
            }
        }
        viewModel.betChangeSettings.observable.reactOnUi { betSettingsView?.settings = it }

        // The source passed to showQuote is STREAM_FULL_SCREEN in landscape, and otherwise
        // LINE_EVENT for UPCOMING or LIVE_EVENT for LIVE.
        viewModel.uiEvents.reactOnUi {
            when (it) {
                is EventViewModel.UIEvents.ShowQuote -> navigatorView
                        .showQuote(lineType, it.event, it.quote,
                                if (baseActivity.isInLandscapeMode) From.STREAM_FULL_SCREEN
                                else when (lineType) {
                                    LineType.UPCOMING -> From.LINE_EVENT
                                    LineType.LIVE -> From.LIVE_EVENT
                                })
            }
        }

        subscribeToBetPlacement()
        // distinctUntilChanged stops the same authorization event, repeated, from opening the
        // sign-in form more than once in a row.
        viewModel.authorizationEvents.distinctUntilChanged().reactOnUi { navigatorView.showSignInForm() }

        // Debouncing keeps only the last quote click of a burst. For example, two taps 100 ms
        // apart produce one navigation, 300 ms after the second tap.
        headerFragment.eventsObservable.debounce(300L, TimeUnit.MILLISECONDS).reactOnUi {
            if (it is EventHeaderFragment.UIEvent.QuoteClicked) {
                viewModel.performEventNavigation(
                        viewModel.getEventDTO(it.eventId),
                        viewModel.getQuoteDTO(it.eventId, it.quoteId)
                )
            }
        }

        // This second subscription to the same stream is not debounced, so video, overlay, sign-in
        // and back events act at once.
        headerFragment.eventsObservable.reactOnUi {
            when (it) {
                is EventHeaderFragment.UIEvent.RequestVideoStream -> viewModel.loadTranslationInfo()
                is EventHeaderFragment.UIEvent.AllowOffsetChange -> {
                    setCollapsingAllowed(it.isAllowed)
                }
                is EventHeaderFragment.UIEvent.AllowOverlayUI -> {
                    if (it.isAllowed) {
                        toolbarTitle.visible()
                    } else {
                        toolbarTitle.invisible()
                    }
                }
                is EventHeaderFragment.UIEvent.SignInAttempt -> {
                    navigatorView.showSignInForm()
                }
                is EventHeaderFragment.UIEvent.GoBack -> {
                    navigatorView.goBack()
                }
                else -> {}
            }
        }

        // A null requested height falls back to the default expandedHeight.
        if (baseActivity.isInPortraitMode) {
            headerFragment.requestedHeight.reactOnUi {
                adjustExpandHeight(it.height ?: expandedHeight)
            }
        }

        // Subscription requests from the header, the list and the sticky views open the subscription type dialog
        Observable.merge<Serializable>(listOf(
                headerFragment.eventsObservable.filter(EventFragmentSetupObserversClosure9),
                adapter.events.filter(EventFragmentSetupObserversClosure10),
                decoratorEvents.filter(EventFragmentSetupObserversClosure11),
                stickyHeader?.events?.filter(EventFragmentSetupObserversClosure12),
                stickyFooter?.events?.filter(EventFragmentSetupObserversClosure13)))
                .map { uiEvent ->
                    when (uiEvent) {
                        is EventHeaderFragment.UIEvent.Subscription -> event
                        is EventAdapter.UIEvent.SubEventSubscription -> uiEvent.item.event.also {
                            // The sub-event from the list row takes this event's line type and
                            // gets this event as its parent before it is shown in the dialog.
                            it.lineType = event.lineType
                            it.parent = event
                        }
                        else -> throw IllegalStateException("This type (${uiEvent.javaClass.simpleName}) of event is not supported")
                    }
                }
                .withLatestFrom(viewModel.watchSubscriptionChanges().defaultIfEmpty(emptyList()),
                        EventFragmentSetupObserversClosure15).reactOnUi { (subscriptionEvent, subscriptionType) ->
            val dialog = dialogFactory.create(DialogAttributes.withCustomView(
                    customView = SubscriptionTypeView(baseActivity, onSubscriptionTypeChanged = subscriptionRelay, subscriptionTypeDTOList = subscriptionType,
                            lineType = event.lineType ?: LineType.LIVE, isAnnounced = subscriptionEvent.isAnnounced, event = subscriptionEvent),
                    isCancelable = true))
            // The dialog lists the latest subscription types. Because of withLatestFrom, requests
            // made before watchSubscriptionChanges has emitted are dropped, and the dialog falls
            // back to LIVE when the event has no line type.
            dialog.show()
            // Kept so the next subscriptionRelay emission can dismiss it; only the most recent
            // dialog is held.
            subscriptionDialog = dialog
        }

        // Every choice dismisses the open dialog first and then sends the matching action for the
        // chosen event.
        subscriptionRelay.reactOnUi {
            subscriptionDialog?.dismiss()
            when (it) {
                is SubscriptionTypeView.SubscriptionEvent.RemoveFromFavorites -> {
                    viewModel.removeFromFavorites(it.event)
                }
                is SubscriptionTypeView.SubscriptionEvent.RemoveSubscription -> {
                    viewModel.removeSubscription(it.event)
                }
                is SubscriptionTypeView.SubscriptionEvent.AddToFavorites -> {
                    viewModel.addToFavorites(it.event, SubscriptionTypeDTO.AddedToFavorites())
                }
                is SubscriptionTypeView.SubscriptionEvent.SubscribeToResult -> {
                    viewModel.subscribeToResults(it.event)
                }
                is SubscriptionTypeView.SubscriptionEvent.SubscribeToEvent -> {
                    viewModel.subscribeToEvent(it.event)
                }
            }
        }

        // Debounced by 300 ms, so a burst of history row actions is handled once, with its last
        // event.
        adapter.historyEvents.debounce(300L, TimeUnit.MILLISECONDS).reactOnUi {
            handleHistoryEvents(it)
        }

        subscribeToSellEvents()
        subscribeToDialogEvents()

        // Only the last adapter event in each 300 ms window is handled. A quote click stores the
        // resolved quote before navigating.
        adapter.events.debounce(300L, TimeUnit.MILLISECONDS).reactOnUi {
            when (it) {
                is EventAdapter.UIEvent.QuoteClicked -> {
                    val eventDTO = viewModel.getEventDTO(it.eventId)
                    val quoteDTO = viewModel.getQuoteDTO(it.eventId, it.quoteId, it.quoteParam)
                    quote = quoteDTO
                    viewModel.performEventNavigation(
                            eventDTO,
                            quoteDTO
                    )
                }
                is EventAdapter.UIEvent.SubcategoryToggled -> viewModel.toggleSubcategory(it.eventId, it.subcategoryId)
                is EventAdapter.UIEvent.FilterClicked -> navigatorView.showSubcategoryFilter(it.disciplineId, it.subcategories)
                is EventAdapter.UIEvent.ExistingBetsToggled -> viewModel.toggleExistingBets(it.isToggled)
                is EventAdapter.UIEvent.SubcategoryFavorited -> viewModel.favoriteSubcategory(it.item)
                else -> {}
            }
        }
    }

    /**
     * Each distinct sell event is paired with the latest value of a filtered and mapped
     * adapter.historyEvents stream. withLatestFrom drops sell events that arrive before that
     * stream has emitted.
     */
    private fun subscribeToSellEvents() {
        viewModel.sellEvents
                        .distinctUntilChanged()
                        .withLatestFrom(adapter.historyEvents
                                .filter(EventFragmentSubscribeToSellEventsClosure)
                                .map(EventFragmentSubscribeToSellEventsClosure2),
                                EventFragmentSubscribeToSellEventsClosure3
                        ).reactOnUi(
                EventFragmentSubscribeToSellEventsClosure4(this)
        )
    }

    /**
     * The same pairing as for sell events, applied to distinct dialog events after they are
     * filtered and mapped; dialog events that come before any matching history event are dropped.
     */
    private fun subscribeToDialogEvents() {
        viewModel.dialogEvents.distinctUntilChanged()
                        .filter(EventFragmentSubscribeToDialogEventsClosure)
                        .map(EventFragmentSubscribeToDialogEventsClosure2)
                        .withLatestFrom(adapter.historyEvents
                                .filter(EventFragmentSubscribeToDialogEventsClosure3)
                                .map(EventFragmentSubscribeToDialogEventsClosure4),
                                EventFragmentSubscribeToDialogEventsClosure5
                        ).reactOnUi(
                EventFragmentSubscribeToDialogEventsClosure6(this)
        )
    }

    /**
     * A sell uses the item's marker widened to Long. When the item has no sell condition, the
     * price is 0.0.
     */
    private fun handleHistoryEvents(historyEvent: HistoryAdapter.Event) {
        when (historyEvent) {
            is HistoryAdapter.Event.BetSellSettingsChange -> viewModel.setBetSellSettings(historyEvent.setting)
            is HistoryAdapter.Event.SubscriptionEvent -> viewModel.updateEventSubscription(historyEvent.historyItem)
            is HistoryAdapter.Event.SellEvent -> viewModel.sellItem(
                    marker = historyEvent.historyItem.marker.toLong(),
                    price = historyEvent.historyItem.sellCondition?.price ?: 0.0
            )
            else -> {}
        }
    }

    /**
     * Each bet placement is combined with the latest coupon items; placements made before
     * couponItems first emits are dropped.
     */
    private fun subscribeToBetPlacement() {
        viewModel.betPlacement.withLatestFrom(viewModel.couponItems, EventFragmentSubscribeToBetPlacementClosure).reactOnUi(
                EventFragmentSubscribeToBetPlacementClosure2(this)
        )

        adapter.events.reactOnUi(EventFragmentSubscribeToBetPlacementClosure3)
    }

    /**
     * The flag is written before the base class saves its own state, and portrait setupUi reads it
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(EXTRA_COLLAPSING_ALLOWED, collapsingAllowed)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.m_bet_settings -> {
                    navigatorView.showBetSettings()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * The menu's action view is a BetSettingsView. It gets the formatter and the current settings
     * at once, and it is kept so later betChangeSettings emissions update it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.m_bet_settings, menu)

        val menuItem = menu.findItem(R.id.m_bet_settings)
        menuItem.actionView.setOnClickListener(EventFragmentOnCreateOptionsMenuInlinedApplyLambda1(menuItem, this))

        val betSettingsView = menuItem.actionView as BetSettingsView
        betSettingsView.currencyFormatter = currencyFormatter
        betSettingsView.settings = viewModel.betChangeSettings.get()
        this.betSettingsView = betSettingsView
    }

    /**
     * The new height is stored so the height re-posted in showCollapsingHeader matches it. Then
     * the container is resized and the app bar opens with animation.
     */
    private fun adjustExpandHeight(@Px newHeight: Int) {
        collapsingContainerHeight = newHeight
        collapsingContainer.layoutParams = (collapsingContainer.layoutParams as ViewGroup.LayoutParams).apply {
            height = collapsingContainerHeight
        }

        appbar.setExpanded(true, true)
    }

    /**
     * Does nothing while collapsing is not allowed, so the header stays fully expanded.
     */
    internal fun collapse() {
        if (collapsingAllowed) {
            appbar.setExpanded(false)
        }
    }

    /**
     * offsetRatio is 1 + offset / (header height - toolbar height). For example, a 600 px header,
     * a 150 px toolbar and an offset of -225 give 1 - 0.5 = 0.5; offset 0 gives 1, and -450, fully
     * collapsed, gives 0.
     */
    private fun showCollapsingHeader() {
        toolbar.layoutParams = (toolbar.layoutParams as ViewGroup.LayoutParams).apply {
            height = collapsedHeight
        }
        collapsingContainer.layoutParams = (collapsingContainer.layoutParams as ViewGroup.LayoutParams).apply {
            height = collapsingContainerHeight
        }

        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (collapsingAllowed && (verticalOffsetPrev == null || verticalOffset != verticalOffsetPrev)) {
                this.verticalOffset = verticalOffset
                headerFragment.view?.let {
                    val headerHeight = it.height
                    headerFragment.offsetRatio = 1 + (verticalOffset.toFloat() / (headerHeight - toolbar.height))
                }
            }
            // Updated even while collapsing is not allowed, so a repeated offset is skipped after
            // collapsing is allowed again.
            verticalOffsetPrev = verticalOffset
        })
        appbar.setExpanded(true)
        toolbar.shouldPassTouches = true
        // Applies the container height again once the work already queued on the UI thread, such
        // as the layout caused by the changes above, has run.
        appbar.post {
            collapsingContainer.layoutParams = (collapsingContainer.layoutParams as ViewGroup.LayoutParams).apply {
                height = collapsingContainerHeight
            }
        }
    }

    /**
     * Argument keys for the bundle built in instantiate, and the saved state key for the
     * collapsing flag.
     */
    companion object {
        private const val ARG_EVENT = "EventUI"
        private const val ARG_LINE_TYPE = "LineType"
        private const val ARG_SUBEVENT = "SubEvent"
        private const val ARG_TARGET = "Target"
        private const val EXTRA_COLLAPSING_ALLOWED = "collapsingAllowed"

        /**
         * All four values are stored as Serializable. subEvent and target may be null and are read
         * back by the nullable lazy delegates.
         */
        fun instantiate(lineType: LineType, event: Event, subEvent: Event?, target: EventTargetDTO?) =
                EventFragment().apply {
                    arguments = Bundle().also {
                        it.putSerializable(ARG_LINE_TYPE, lineType)
                        it.putSerializable(ARG_EVENT, event)

                        it.putSerializable(ARG_SUBEVENT, subEvent)
                        it.putSerializable(ARG_TARGET, target)
                    }
                }
    }
}
