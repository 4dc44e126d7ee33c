/*
 * Builds the coupon history screen: a filter bar, a coupon list and a restriction widget, with the
 * view model's streams feeding their content. createUi inflates the layout, stores the views and
 * attaches a scroll listener that asks the view model to hide the filters. setupUi depends on
 * those stored views. It builds the footer and push-settings delegates and observes the filter,
 * coupon, event and ticket streams. Clicks from rendered items come back through the public
 * listener methods, which forward them either to the view model or to the router.
 */
package com.meldalor.history.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.commons.ui.CouponHistoryFilterState
import com.meldalor.history.impl.R
import com.meldalor.history.impl.ui.data.CouponHistoryProblemStateAction
import com.meldalor.history.impl.ui.viewmodel.CouponHistoryViewModel
import com.meldalor.history.impl.ui.viewmodel.ICouponHistoryViewModel
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.top.api.ui.data.TopPayload
import javax.inject.Inject
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * The view model instance is cast to IFooterVMDelegate and ISystemPushSettingsDialogVMDelegate in
 * setupUi, so any VM used here must implement both or setup fails with a ClassCastException.
 */
abstract class BaseCouponHistoryFragment<VM : ICouponHistoryViewModel> : BaseFragment<VM>() {

    /**
     * Assigned in createUi and rebuilt on every coupons emission by renderItems; subclasses can
     * reach it because it is protected.
     */
    protected lateinit var contentRv: EpoxyRecyclerView
    /**
     * Stays null until setupUi creates it, and a new instance is built each time the view is set
     * up.
     */
    internal var footerViewDelegate: IFooterViewDelegate? = null

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var subscriptionNotificationViewDelegate: IEventSubscriptionNotificationViewDelegate

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    /**
     * Read only when a ticket-creation event arrives, to tell the ticket screen whether creation
     * is blocked for the current session.
     */
    @Inject
    lateinit var sessionWatcher: ISessionController.Watcher

    /**
     * These views are assigned in createUi; touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootContainer: LinearLayout
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    private lateinit var filterContainer: FrameLayout
    private lateinit var filtersRv: EpoxyRecyclerView

    override val viewModelClass: KClass<CouponHistoryViewModel>
        get() = CouponHistoryViewModel::class

    private var initialFilterInitializing = true

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_coupon_history, container, false)

        // The inflated root must be a LinearLayout, otherwise this cast throws.
        rootContainer = view as LinearLayout
        filterContainer = view.findViewById(R.id.filter_container)
        filtersRv = view.findViewById(R.id.filters_rv)
        contentRv = view.findViewById(R.id.content_rv)
        restrictionWidget = view.findViewById(R.id.restriction_widget)

        contentRv.layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        // Declares that adapter changes never resize the RecyclerView itself, which lets it skip
        // relayout of its parent on updates.
        contentRv.setHasFixedSize(true)

        // Hides the filter bar once a drag scroll moves past the threshold
        contentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last scroll state reported; it starts at 0, the same value as SCROLL_STATE_IDLE, so
            // no hiding can happen before a drag begins.
            private var state: Int = 0
            // Guards hideFilter so it runs at most once per gesture; it is cleared only when
            // scrolling returns to idle.
            private var hasChangedVisibility = false
            private val SCROLL_TO_DISMISS_FILTERS_THRESHOLD = 30

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only finger drags count, in either direction because of abs. A drag step with dy
                // = -31 hides the filters, while dy = 30 does not. A fling never does, since its
                // state is SETTLING, not DRAGGING.
                if (this.state == RecyclerView.SCROLL_STATE_DRAGGING && abs(dy) > SCROLL_TO_DISMISS_FILTERS_THRESHOLD && !hasChangedVisibility) {
                    viewModel.hideFilter()
                    hasChangedVisibility = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag that turns into a fling only passes through SETTLING, not IDLE, so drag
                // and fling together count as one gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hasChangedVisibility = false
                }
                this.state = newState
            }
        })

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        initRestrictionWidget()

        ContentViewPaddingUpdater(view, contentRv, listOf(restrictionWidget))

        systemPushSettingsDialogViewDelegate.observe(viewLifecycleOwner, viewModel as ISystemPushSettingsDialogVMDelegate)

        // The footer delegate is tied to viewLifecycleOwner, so its work follows the view's
        // lifetime rather than the fragment's.
        footerViewDelegate = FooterViewDelegate(
            viewModel as IFooterVMDelegate,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )

        subscriptionNotificationViewDelegate.observe(this, viewModel.resultSubscribeNotification)

        // Each stream is observed with the view lifecycle, so the renderers stop receiving data
        // once the view is destroyed.
        viewModel.filterState.observe(viewLifecycleOwner) { filterState: CouponHistoryFilterState -> renderFilterState(filterState) }
        viewModel.filtersWithBalance.observe(viewLifecycleOwner) { vo_list: List<IViewObject> -> renderFilters(vo_list) }
        viewModel.coupons.observe(viewLifecycleOwner) { vo_list: List<IViewObject> -> renderItems(vo_list) }
        viewModel.historyUcEvents.observe(viewLifecycleOwner) { events: List<CouponHistoryOutgoingUiEvent> -> showUiEvents(events) }

        // The blocked flag is true only when session info, its attributes and createTicketBlocked
        // == true are all present. A missing session or missing attributes give false.
        viewModel.createTicketEvent.observe(viewLifecycleOwner) {
            router.openScreen(
                TicketTemplatesPayload.forCouponItem(
                    sessionWatcher.sessionInfo?.attributes?.createTicketBlocked == true,
                    it
                )
            )
        }
    }

    private fun initRestrictionWidget() {
        // Restriction screens opened from this widget use the modal role.
        restrictionAgent.setup(LimitationsUtil::isLimitationShownInBottomSticky, router, ScreenRole.Modal())
        restrictionAgent.setupRestrictionWidget(
            restrictionWidget, RestrictionWidgetNotNullFilter, RestrictionWidgetAlwaysTrue
        )
    }

    private fun renderFilterState(filterState: CouponHistoryFilterState) {
        filterContainer.apply {
            // Visibility is written only when it differs. Any state other than VISIBLE uses GONE,
            // so the hidden bar takes no space in the LinearLayout.
            if (filterState == CouponHistoryFilterState.VISIBLE) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    private fun renderFilters(filters: List<IViewObject>) {
        // Each emission rebuilds all filter models from the given list, and the fragment is passed
        // to the renderer along with the list.
        filtersRv.withModels {
            FiltersRenderer(filters, this@BaseCouponHistoryFragment)(this)
        }
    }

    /**
     * The filter's payload must be a CouponHistoryFilterPayload; any other payload type throws
     * here.
     */
    fun onFilterSelected(filter: FilterType<*>) {
        viewModel.onFilterSelected(filter.payload as CouponHistoryFilterPayload)
    }

    private fun renderItems(couponItems: List<IViewObject>) {
        contentRv.withModels { ItemsRenderer(couponItems, this@BaseCouponHistoryFragment)(this) }
    }

    /**
     * Events are handled in list order. A list holding both an enable and a disable GlobalLoading
     * leaves the progress dialog in the state set by the last one.
     */
    private fun showUiEvents(events: List<CouponHistoryOutgoingUiEvent>) = events.forEach { event ->
        when (event) {
            is CouponHistoryOutgoingUiEvent.GlobalLoading -> {
                if (event.isEnabled) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }

            is CouponHistoryOutgoingUiEvent.OpenEvent -> {
                router.openScreen(EventPayload(
                    eventId = event.eventId,
                    prefetchInfo = event.eventPrefetchInfo
                ))
            }

            is CouponHistoryOutgoingUiEvent.ShowError -> {
                // Shows a dialog with a generic error title, the description text from the error
                // data and a single dismiss button.
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        IStringVO.Plain(event.errorData.getUiDescription(requireContext())),
                        false,
                        DialogContentConfig.Builder().apply {
                            title = IStringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }.build(),
                    ),
                ).show()
            }
        }
    }

    /**
     * Item clicks are not handled in the fragment; the view model decides what each incoming UI
     * event does.
     */
    fun onCouponUiEventClickListener(uiEvent: CouponHistoryIncomingUiEvent) {
        viewModel.handleUiEvent(uiEvent)
    }

    internal fun onRetryClickListener(vo: ProblemStateVO) {
        // Tags that match none of these actions are ignored.
        when (vo.tag) {
            CouponHistoryProblemStateAction.ACTION_LOGIN -> {
                onAuthClickListener()
            }
            CouponHistoryProblemStateAction.ACTION_POPULARS -> {
                router.openScreen(TopPayload())
            }
            CouponHistoryProblemStateAction.ACTION_HISTORY -> {
                router.openScreen(BetsOperationsWithdrawalPayload())
            }
            CouponHistoryProblemStateAction.ACTION_ALL_BETS -> {
                // Unlike the other actions, this one stays on the screen and switches the history
                // to the ALL filter.
                viewModel.onFilterSelected(payload = CouponHistoryFilterPayload.ALL)
            }
        }
    }

    private fun onAuthClickListener() {
        router.openScreen(SignInPayload())
    }

    fun onDepositClickListener() {
        // Opens the deposit screen marked as launched from the my-bets screen.
        router.openScreen(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.my_bets))
    }
}
