/*
 * Shows the user's event subscriptions as an Epoxy list and wires the controls around it: a button
 * that clears finished events, a coupon mode bar and a bet bottom sheet. createUi builds the views
 * and delegates, and setupUi then connects view-model LiveData to them, so createUi must run
 * first. Each emission of viewModel.items rebuilds the Epoxy models in updateItems. Row clicks
 * come back through the internal on… methods, which forward to the view model, the router or
 * EventSubscriptionFeature. The list's bottom padding follows the bottom sheet offset plus
 * removeAllFinishedButtonHeight.
 */
package com.meldalor.subscription.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting2.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting2.ui.widget.BetBottomSheet
import com.meldalor.betting2.ui.widget.CouponModeBar
import com.meldalor.core.ui.RelativeViewTranslator
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.line.ui.holder.LineTournamentEpoxyModel_
import com.meldalor.line.ui.holder.LineTournamentVO
import com.meldalor.line.ui.holder.quotegroup.QuoteGroupSetEpoxyModel_
import com.meldalor.line.ui.holder.quotegroup.QuoteGroupSetVO
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.subscription.ui.holder.EventSubscriptionEventEpoxyModel_
import com.meldalor.subscription.ui.holder.EventSubscriptionEventFinishedEpoxyModel_
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.ui.viewmodel.IEventSubscriptionViewModel
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * The view model type parameter makes viewModel an IEventSubscriptionViewModel, which every click
 * handler and observer below relies on.
 */
class EventSubscriptionFragment : BaseFragment<IEventSubscriptionViewModel>() {

    companion object {
        fun instantiate(): EventSubscriptionFragment {
            return EventSubscriptionFragment()
        }
    }

    /**
     * Passed to each EventSubscriptionEventEpoxyModel_ row.
     */
    @Inject lateinit var clock: IClock
    @Inject
    lateinit var subscriptionNotificationViewDelegate: IEventSubscriptionNotificationViewDelegate
    @Inject
    lateinit var errorSubscriptionErrorNotificationViewDelegate: IEventSubscriptionErrorNotificationViewDelegate
    @Inject
    lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    /**
     * Created in createUi, so onSubscriptionClickListener only works after the view has been
     * built.
     */
    private lateinit var eventSubscriptionFeature: EventSubscriptionFeature
    internal lateinit var recyclerView: EpoxyRecyclerView
    /**
     * These views are internal rather than private, so other classes in this module can reach
     * them.
     */
    internal lateinit var removeAllFinishedButton: MaterialButton

    private lateinit var couponModeBar: CouponModeBar
    private lateinit var betBottomSheet: BetBottomSheet
    /**
     * Assigned in createUi and read in setupUi; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate
    /**
     * Starts at 0, so the padding sum in setupUi has a button term even before any height is
     * posted here.
     */
    internal val removeAllFinishedButtonHeight = MutableLiveData(0)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_event_subscription, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        removeAllFinishedButton = view.findViewById(R.id.remove_all_button)
        // Clears all finished events in one call, whereas a single row's remove button goes
        // through onRemoveSubscriptionClickListener.
        removeAllFinishedButton.setOnClickListener { viewModel.removeAllFinishedEvents() }
        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)

        recyclerView.setHasFixedSize(true)
        // With change animations off, a row whose content changes under the same id is rebound in
        // place instead of cross-faded.
        recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        // The decoration gets 48 dp converted to pixels for this view's display, e.g. 144 px at
        // density 3.
        recyclerView.addItemDecoration(EventSubscriptionFragmentCreateUiClosure3(view.dip(48)))

        eventSubscriptionFeature = EventSubscriptionFeature(this, router, viewModel)

        // Shares the fragment's router and view model with the coupon bar and bottom sheet, and
        // observes with the view lifecycle so its subscriptions end when the view is destroyed.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
                screenRole = role,
                router = router,
                viewModel = viewModel,
                couponModeBarWidget = couponModeBar,
                betBottomSheetWidget = betBottomSheet,
                betNowClickListener = null,
                restrictionNavigationHandler = restrictionNavigationHandler,
                interactionMessagingPopupsUC = inAppMessagingPopupsUC
        ).apply { observe(viewLifecycleOwner) }
        // Both notification delegates subscribe to their own view-model LiveData with the fragment
        // itself as owner.
        subscriptionNotificationViewDelegate.observe(this, viewModel.eventSubscribeNotification)
        errorSubscriptionErrorNotificationViewDelegate.observe(this, viewModel.errorNotification)

        // Setup translation animations for controls
        RelativeViewTranslator(
                animatedTarget = view,
                stationaryAnchor = removeAllFinishedButton,
                translatableAnchors = listOf(couponModeBar, betBottomSheet)
        )
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Each new item list replaces every model in the RecyclerView through updateItems.
        viewModel.items.observe(viewLifecycleOwner, EventSubscriptionFragmentSamAndroidxLifecycleObserverClosure0(::updateItems))
        // distinctUntilChanged passes on only changes in the flag, so repeated equal values do not
        // reach the observer again.
        viewModel.isAnyFinishedEventExist()
                .distinctUntilChanged()
                .observe(viewLifecycleOwner, EventSubscriptionFragmentSetupUiClosure2(this))
        // Whenever either source changes, the bottom padding is their sum; for example, an offset
        // of 200 px and a button height of 120 px give 320 px of padding, so the last rows can
        // scroll clear of both controls.
        combineLatest(betBottomSheetDelegate.suggestedOffsetForUnderlyingView, removeAllFinishedButtonHeight)
                .observe(viewLifecycleOwner, Observer {
                    val (bottomSheetHeight, buttonHeight) = it
                    recyclerView.setPadding(0, 0, 0, bottomSheetHeight + buttonHeight)
                })
    }

    /**
     * One pool is shared by every QuoteGroupSetEpoxyModel_, so the quote views inside one group
     * can be reused by another group.
     */
    private val quoteSharedPool = RecyclerView.RecycledViewPool()

    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    private fun updateItems(items: List<IViewObject>) {
        // withModels builds a fresh model set from the list each time, and Epoxy diffs it against
        // the previous set by id. Rows keep their identity across updates only when their id stays
        // the same.
        recyclerView.withModels {
            items.forEach {
                // Loading, problem and empty rows use fixed ids, so each can appear at most once
                // per build. Every other row takes its id from its view object, and any view
                // object type not listed here adds no row.
                when (it) {
                    is LoadingVO -> LoadingEpoxyModel_()
                        .id("loading")
                        .addTo(this)
                    is ProblemStateVO -> ProblemStateEpoxyModel_()
                        .id("problem")
                        .viewObject(it)
                        .onRetryCallback(EventSubscriptionFragmentUpdateItemsClosure1x1x1(this@EventSubscriptionFragment))
                        .addTo(this)
                    is EmptyStateVO -> EmptyStateEpoxyModel_()
                        .id("empty_screen")
                        .viewObject(it)
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id(it.id)
                        .acceptState(it)
                        .addTo(this)
                    is LineTournamentVO -> LineTournamentEpoxyModel_()
                            .id(it.data.id)
                            .onClickListener(EventSubscriptionFragmentUpdateItemsClosure1x1x2(this@EventSubscriptionFragment))
                            .viewObject(it)
                            .addTo(this)
                    is EventSubscriptionEventVO -> EventSubscriptionEventEpoxyModel_()
                        .id(it.id)
                        .clock(clock)
                        .onSubscriptionClickListener(EventSubscriptionFragmentUpdateItemsClosure1x1x3(this@EventSubscriptionFragment))
                        .onClickListener(EventSubscriptionFragmentUpdateItemsClosure1x1x4(this@EventSubscriptionFragment))
                        .viewObject(it)
                        .addTo(this)
                    is EventSubscriptionFinishedEventVO -> EventSubscriptionEventFinishedEpoxyModel_()
                        .id(it.id)
                        .onRemoveClickListener(EventSubscriptionFragmentUpdateItemsClosure1x1x5(this@EventSubscriptionFragment))
                        .viewObject(it)
                        .addTo(this)
                    is QuoteGroupSetVO -> QuoteGroupSetEpoxyModel_()
                            .id(it.id)
                            .viewObject(it)
                            .pool(quoteSharedPool)
                            .onQuoteClickListener(EventSubscriptionFragmentUpdateItemsClosure1x1x6(this@EventSubscriptionFragment))
                            .addTo(this)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so this must only run while the view
     * is shown.
     */
    internal fun onSubscriptionClickListener(state: EventSubscriptionState.Available) {
        eventSubscriptionFeature.showEventSubscriptionDialog(requireContext(), state)
    }

    internal fun onRemoveSubscriptionClickListener(subscription: EventSubscription) {
        // Wraps the single subscription in a list and reuses the view model's bulk removal.
        viewModel.removeAll(listOf(subscription))
    }

    internal fun onEventSubscriptionClickListener(viewObject: EventSubscriptionEventVO) {
        // Opens the event screen for the clicked row, passing its prefetch info along with the
        // event id.
        router.openScreen(EventPayload(viewObject.eventId, prefetchInfo = viewObject.prefetchInfo))
    }

    internal fun onRetryClickListener() {
        // Asks the view model to fetch again; the new state arrives through viewModel.items.
        viewModel.fetch()
    }

    internal fun onTournamentClicked(tournament: LineTournamentVO) {
    }

    internal fun onQuoteClickListener(quote: QuoteVO) {
        // Hands the tapped quote to the view model, which the bet bottom sheet delegate also
        // holds.
        viewModel.selectQuote(quote)
    }
}
