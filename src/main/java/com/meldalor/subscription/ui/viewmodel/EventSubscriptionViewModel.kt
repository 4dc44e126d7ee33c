/*
 * Shows the user's event subscriptions and keeps them current by reloading subscription data on a
 * timer and on request. The loaded data goes into a relay of accumulated events. One chain builds
 * an update bundle from that relay, keeps it for quote selection, passes its events to the bet
 * delegate, and turns its quote maps into quote changes. A second chain combines the accumulated
 * events, quote changes, bet item states, coupon history and full-subscription availability into
 * the list items and the finished-event state. Subscribe and remove requests are forwarded to an
 * interaction object created from the subscription use case.
 */
package com.meldalor.subscription.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.line.ui.delegate.LineBottomSheetBetVMDelegate
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.commons.ui.data.EventSubscriptionInfoBundle
import com.meldalor.subscription.commons.ui.data.EventSubscriptionUpdateBundle
import com.meldalor.subscription.ui.util.EventSubscriptionVMUtil
import com.meldalor.utils.pairs
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

import timber.log.Timber

class EventSubscriptionViewModel(
    schedulersProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val lineEventRepository: ILineEventRepository,
    private val eventSubscriptionUC: IEventSubscriptionUC,
    logoRepository: ILogoRepository,
    private val couponHistoryUC: ICouponHistoryUC,
    private val betDelegate: LineBottomSheetBetVMDelegate,
    private val eventSubscriptionNotificationVMDelegate: IEventSubscriptionNotificationVMDelegate,
    private val errorSubscriptionErrorNotificationVMDelegate: IEventSubscriptionErrorNotificationVMDelegate,
    appFeatures: AppFeatures,
) : BaseViewModel(
    scopesProvider = scopesProvider,
    schedulersProvider = schedulersProvider
), ILineBottomSheetBetVMDelegate by betDelegate,
    IEventSubscriptionNotificationVMDelegate by eventSubscriptionNotificationVMDelegate,
    IEventSubscriptionErrorNotificationVMDelegate by errorSubscriptionErrorNotificationVMDelegate,
    IEventSubscriptionViewModel,
    IEventSubscriptionUC.Interaction
{
    // Created once per view model with the same scopes provider. All subscribe and remove calls
    // below go through this single instance.
    private val interaction = eventSubscriptionUC.createInteraction(scopesProvider)
    // Seeded with empty(), so the combineLatest in the third chain has a value for this source
    // before the first load finishes.
    private val rxAccumulatedEvents = BehaviorRelay.createDefault(AccumulatedEvents.empty())
    // Seeded with an empty map so the item list can be built before any quote change has been
    // computed.
    private val rxQuoteChanges = BehaviorRelay.createDefault(emptyMap<CompositeQuoteID, QuoteChangeVO>())
    // The default Unit makes the reload chain start at construction without a fetch() call. Each
    // later accept from fetch() starts a fresh load.
    private val rxReload = BehaviorRelay.createDefault(Unit)

    // Written on the UI scheduler by the second chain and read by selectQuote, so updates must be
    // visible across threads.
    @Volatile
    internal var lastUpdateBundle = EventSubscriptionUpdateBundle()

    // Written by the third chain's subscriber and read by removeAllFinishedEvents.
    @Volatile
    internal var finishedSubscriptions = emptyList<EventSubscription>()

    override val items: MutableLiveData<List<IViewObject>> = MutableLiveData(listOf<IViewObject>(LoadingVO))
    override val isAnyFinishedEventExist: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // The interval emits at 0 and then every 6000 ms, and combineLatest also emits whenever
        // reload fires. Example: a fetch at 2.5 s triggers a load, and the next tick at 6 s
        // triggers another. switchMap drops any unfinished stream when a new emission arrives, so
        // only the newest load reaches the relay.
        Observables.combineLatest(
            rxReload,
            Observable.interval(0, 6000L, TimeUnit.MILLISECONDS)
        )
            .switchMap {
                EventSubscriptionVMUtil.getSubscriptionStream(
                    eventSubscriptionUC,
                    lineEventRepository,
                    logoRepository,
                    schedulersProvider
                )
            }
            .observeOn(schedulersProvider.computationScheduler)
            .map(EventSubscriptionViewModelClosure2)
            .subscribe(rxAccumulatedEvents)
            .addTo(scopesProvider.onClearDisposables)

        // lastUpdateBundle is assigned on the UI scheduler before the coupon items are updated.
        // selectQuote therefore reads the same bundle the bet delegate was given. The quotes are
        // then paired through pairs, seeded with an empty map, before being mapped into quote
        // changes.
        rxAccumulatedEvents
            .filter(EventSubscriptionViewModelClosure3)
            .map(EventSubscriptionViewModelClosure4)
            .observeOn(schedulersProvider.uiScheduler)
            .map { b ->
                lastUpdateBundle = b
                betDelegate.updateCouponItems(b.eventsUpdateInfo)
                b.quotes
            }
            .pairs(emptyMap())
            .observeOn(schedulersProvider.computationScheduler)
            .map(EventSubscriptionViewModelClosure6)
            .subscribe(
                { value ->
                    rxQuoteChanges.accept(value)
                }, EventSubscriptionViewModelClosure8
            )
            .addTo(scopesProvider.onClearDisposables)

        // Nothing is emitted until each of the five sources has emitted at least once.
        // throttleLatest limits rebuilds to at most one per 200 ms and keeps the latest
        // combination, so bursts of quote or state changes do not rebuild the list on every
        // change.
        Observables.combineLatest(
            rxAccumulatedEvents,
            rxQuoteChanges,
            betDelegate.betUC.rxItemStates,
            couponHistoryUC.rxCouponHistoryState,
            eventSubscriptionUC.rxIsFullSubscriptionAvailable
        )
            .throttleLatest(200, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.computationScheduler)
            .map(EventSubscriptionViewModelClosure9(appFeatures))
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { b: EventSubscriptionInfoBundle ->
                items.postValue(b.items)
                // finishedSubscriptions is updated in the same callback as the flag, so
                // removeAllFinishedEvents acts on the list that produced the flag.
                isAnyFinishedEventExist.postValue(b.finishedEvents.isNotEmpty())
                finishedSubscriptions = b.finishedEvents
            }.addTo(scopesProvider.onClearDisposables)
    }

    override fun fetch() {
        // Uses value rather than postValue, so the loading placeholder appears at once; this
        // requires a main-thread caller.
        items.value = listOf(LoadingVO)
        rxReload.accept(Unit)
    }

    override fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType) {
        interaction.subscribe(
            eventId,
            lineType,
            subscriptionType
        )
    }

    override fun subscribe(subscription: EventSubscription, shouldShowNotification: Boolean) {
        interaction.subscribe(subscription, shouldShowNotification)
    }

    override fun removeAll(items: List<EventSubscription>) {
        interaction.removeAll(items)
    }

    override fun removeAllFinishedEvents() {
        // With no finished events there is nothing to remove, and the interaction is not called.
        if(finishedSubscriptions.isEmpty()) {
            return
        }
        removeAll(finishedSubscriptions)
    }

    override fun selectQuote(quote: QuoteVO) {
        try {
            // Both lookups use the last stored bundle. If the event or the quote is missing, the
            // exception is logged and no coupon item is selected.
            val event = lastUpdateBundle.events[quote.eventId]
                ?: throw IllegalStateException("Event with id ${quote.eventId} was not found")
            val q = lastUpdateBundle.quotes[quote.compositeQuoteID]
                ?: throw IllegalStateException("Quote with id ${quote.compositeQuoteID} was not found")
            betDelegate.selectCouponItem(event, q, BetSource.Favorite)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    override fun onCleared() {
        // unregister runs before super.onCleared.
        unregister()
        super.onCleared()
    }

    // Holds one load's live events, line events, logos and subscriptions.
    internal class AccumulatedEvents(
        val liveEventsResource: Resource<List<LineEventData>>,
        val lineEventsResource: Resource<List<LineEventData>>,
        val logosResource: Resource<Map<Int, TeamLogo>>,
        val subscriptions: List<EventSubscription>,
    ) {
        /**
         * True only when all three resources are Success. The subscriptions list plays no part in
         * this check.
         */
        val isSuccess: Boolean
            get() = this.logosResource is Resource.Success &&
                lineEventsResource is Resource.Success &&
                liveEventsResource is Resource.Success

        companion object {
            /**
             * The initial value: live events Loading and the other two resources empty successes,
             * so isSuccess is false until a real load arrives.
             */
            fun empty() = AccumulatedEvents(
                Resource.Loading(),
                Resource.Success(emptyList<LineEventData>(), Resource.Source.ACTIVE),
                Resource.Success(emptyMap<Int, TeamLogo>(), Resource.Source.ACTIVE),
                emptyList()
            )

        }
    }
}
