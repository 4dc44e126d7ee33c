/*
 * Builds the coupon history screen from one merged stream and handles the screen's incoming UI
 * events. Repository coupons, subscription markers, bet sell state, session info and local
 * selections (filters, expanded coupons, subscriptions in flight) are combined into one shared
 * stream, and a selected status filter is then applied to it. The public filter methods and
 * handleUiEvent only push values into relays, and each push rebuilds the items.
 * rxCouponHistoryState pairs sign-in state with the filtered items, and rxFilterInfo pairs the
 * current selections with the statuses found in successful data. Results the UI must act on leave
 * through rxOutgoingUiEvents.
 */
package com.meldalor.history.domain.usecase

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.history.domain.CouponHistoryFilterPayload
import com.meldalor.history.domain.model.CouponHistoryOutgoingUiEvent
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.history.domain.usecase.internal.CouponHistoryUcUtil
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.history.ui.vo.filter.CouponHistoryFilterItemVO2
import com.meldalor.history.ui.vo.filter.CouponHistoryFiltersInfo2
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.utils.filterSuccess
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit

class CouponHistoryUC(
    sessionWatcher: ISessionController.Watcher,
    private val historyRepository: IHistoryRepository,
    private val eventRepository: IEventRepository,
    private val couponSubscriptionUC: ICouponSubscriptionUC,
    private val betSellUC: IBetSellUC,
    private val dateFormatFactory: DateFormatFactory,
    private val currencyFormatter: CurrencyFormatter,
    private val schedulersProvider: ISchedulerProvider
) : ICouponHistoryUC {

    /**
     * Events go out as lists so that related events, such as GlobalLoading(false) followed by
     * OpenEvent, arrive in one emission; a PublishRelay replays nothing, so events emitted before
     * a subscriber attaches are lost to it.
     */
    override val rxOutgoingUiEvents: PublishRelay<List<CouponHistoryOutgoingUiEvent>> = PublishRelay.create()
    /**
     * Each selection relay starts with None, meaning no filter, so the combineLatest chains below
     * can emit before the user picks anything.
     */
    private val rxOptSelectedStateFilter = BehaviorRelay.createDefault(None as Optional<CouponHistoryFilterItemVO2>)
    private val rxOptSelectedMarkerFilter = BehaviorRelay.createDefault(None as Optional<String>)
    private val rxOptEventIdsFilter = BehaviorRelay.createDefault(None as Optional<Set<Int>>)
    private val rxExpandedCoupons = BehaviorRelay.createDefault(emptySet<String>())
    /**
     * The mutable set is changed only inside synchronized blocks, and the relay below always
     * receives a toSet() snapshot, so emitted sets are never mutated afterwards.
     */
    private val couponsSubscriptionInProgress = Collections.synchronizedSet(HashSet<String>())
    private val rxCouponsSubscriptionInProgress = BehaviorRelay.createDefault(couponsSubscriptionInProgress.toSet())

    /**
     * combineLatest emits only once every source has emitted at least once; after that, a change
     * in any source rebuilds the batch through CouponHistoryUcUtil.createCouponHistoryVO.
     * throttleLast keeps only the latest combination in each 300 ms window, so a burst of changes
     * costs one rebuild. replayingShare shares one upstream subscription among all consumers and
     * replays the last batch to late subscribers.
     */
    private val rxNonFilteredCouponHistory: Observable<Resource<CouponHistoryItemBatch>> = Observables.combineLatest(
        historyRepository.rxHistoryCoupons,
        couponSubscriptionUC.rxCouponMarkerItems,
        betSellUC.rxBetSellChangeOption,
        Observables.combineLatest(
            betSellUC.rxCouponSellInProgress,
            rxCouponsSubscriptionInProgress
        ),
        betSellUC.rxCouponSellStatus,
        rxOptSelectedMarkerFilter,
        rxOptEventIdsFilter,
        sessionWatcher.rxSessionInfo.map(CouponHistoryUCRxNonFilteredCouponHistoryClosure),
        rxExpandedCoupons
    )
        .throttleLast(300, TimeUnit.MILLISECONDS)
        .observeOn(schedulersProvider.computationScheduler)
        .map { (couponHistoryRs, coupons, betSellChange, inProgressTuple, couponSellStatus, optMarkerFilter, optEventIdsFilter, isCouponSellForbiddenToUser, expandedCoupons) ->
            CouponHistoryUcUtil.createCouponHistoryVO(
                couponHistoryRs,
                coupons,
                inProgressTuple.first,
                couponSellStatus,
                optMarkerFilter,
                optEventIdsFilter,
                betSellChange,
                dateFormatFactory,
                currencyFormatter,
                isCouponSellForbiddenToUser,
                expandedCoupons,
                inProgressTuple.second
            )
        }
        .replayingShare()

    /**
     * Statuses are derived only from Success results. startWith lets rxFilterInfo emit before any
     * data loads, and distinctUntilChanged drops rebuilds that yield an equal list.
     */
    private val rxAvailableFiltersByStatus: Observable<List<CouponHistoryFilterItemVO2>> =
        rxNonFilteredCouponHistory
            .filterSuccess()
            .map(CouponHistoryUCRxAvailableFiltersByStatusClosure)
            .startWith(emptyList<CouponHistoryFilterItemVO2>())
            .distinctUntilChanged()

    // применяет к данным выбранный в UI фильтр
    // если в рамках выбранного фильтра нет данных, то состояние фильтра сбрасывается, а текущий UI получает все доступные данные
    private val rxFilteredCouponHistoryItems: Observable<Resource<CouponHistoryItemBatch>> =
        Observables.combineLatest(rxNonFilteredCouponHistory, rxOptSelectedStateFilter)
            .observeOn(schedulersProvider.computationScheduler)
            .map { (rs, optSelectedFilter) ->

                fun filterItems(batch: CouponHistoryItemBatch): CouponHistoryItemBatch {
                    // With no selected filter the predicate falls back to true, so every item
                    // passes.
                    val filteredItems = batch.items
                        .filter { optSelectedFilter.toNullable()?.isSatisfied?.invoke(it) ?: true }

                    // If the filter matches nothing, the filter is reset and the whole batch is
                    // returned. Example: "won" is selected and none of 3 items satisfy it, so None
                    // is accepted and the UI gets all 3. The `is Some` check matters because
                    // accepting None re-triggers this combineLatest; without the check, an empty
                    // batch with no filter would accept None forever.
                    return if (filteredItems.isEmpty()) {
                        if (optSelectedFilter is Some) rxOptSelectedStateFilter.accept(None)
                        batch
                    } else {
                        batch.copy(items = filteredItems)
                    }
                }

                // Every Resource variant keeps its own metadata, and only its data is filtered;
                // non-success states may carry null data, in which case filtering is skipped.
                when (rs) {
                    is Resource.Success -> Resource.Success(filterItems(rs.data), rs.source)
                    is Resource.Loading -> Resource.Loading(rs.data?.let { filterItems(it) }, rs.isForced)
                    is Resource.Error -> Resource.Error(rs.errorCode, rs.errorValue, rs.errorMessage, rs.data?.let { filterItems(it) })
                    is Resource.Failure -> Resource.Failure(rs.throwable, rs.resolver, rs.data?.let { filterItems(it) })
                }
            }

    override val rxCouponHistoryState: Observable<CouponHistoryState>

    override val rxFilterInfo: Observable<CouponHistoryFiltersInfo2>

    init {
        // Emits only after both the sign-in state and the filtered items have produced a value.
        this@CouponHistoryUC.rxCouponHistoryState = Observable.combineLatest(
            sessionWatcher.rxIsSignedIn,
            rxFilteredCouponHistoryItems,
            CouponHistoryUCSpecialInlinedCombineLatestClosure()
        )

        // distinctUntilChanged suppresses equal filter infos, and replayingShare gives late
        // subscribers the current one.
        this@CouponHistoryUC.rxFilterInfo = Observable.combineLatest(
            rxOptSelectedStateFilter,
            rxOptSelectedMarkerFilter,
            rxAvailableFiltersByStatus,
            CouponHistoryUCSpecialInlinedCombineLatestClosure2<Optional<CouponHistoryFilterItemVO2>, Optional<String>, List<CouponHistoryFilterItemVO2>, CouponHistoryFiltersInfo2>()
        )
            .distinctUntilChanged()
            .replayingShare()
    }

    // Ставки
    override fun switchCouponConditionsFetching(enabled: Boolean) {
        historyRepository.switchCouponsSellCondition(enabled)
    }

    // * Фильтры
    override fun couponEventsFilter(eventIds: Set<Int>?) {
        // A null argument becomes None, which clears the event-ids filter.
        rxOptEventIdsFilter.accept(eventIds.toOptional())
    }

    override fun couponMarkerFilter(marker: String?) {
        rxOptSelectedMarkerFilter.accept(marker.toOptional())
    }

    override fun couponStateFilterToggle(filter: CouponHistoryFilterPayload?) {
        // Whatever CouponHistoryUcUtil returns is wrapped, so a null result clears the state
        // filter.
        rxOptSelectedStateFilter.accept(CouponHistoryUcUtil.createFilterFromPayload(filter).toOptional())
    }

    /**
     * The branches differ in when their work runs. ExpandBets changes the relay at call time, even
     * if the returned Completable is never subscribed. OnCouponSellClicked runs only on
     * subscription, through fromAction.
     */
    override fun handleUiEvent(event: CouponHistoryIncomingUiEvent): Completable {
        val effect: Completable = when (event) {
            is CouponHistoryIncomingUiEvent.OnCouponSellChangeToggle -> {
                betSellUC.couponSellChangeToggle(event.change)
            }
            is CouponHistoryIncomingUiEvent.OnCouponSellClicked -> {
                Completable.fromAction {
                    betSellUC.startCouponSell(event.marker, event.price, event.couponKind)
                }
            }
            is CouponHistoryIncomingUiEvent.OnCouponSubscribeToggle -> {
                // The doOn callbacks sit upstream of subscribeOn, so they run on the IO scheduler;
                // the synchronized blocks keep each add or remove paired with its snapshot when
                // requests overlap.
                couponSubscriptionUC.subscribe(event.marker, event.isSubscribed, true)
                    .doOnSubscribe {
                        synchronized(couponsSubscriptionInProgress) {
                            couponsSubscriptionInProgress.add(event.marker)
                            rxCouponsSubscriptionInProgress.accept(couponsSubscriptionInProgress.toSet())
                        }
                    }
                    .doFinally {
                        // The marker is cleared however the request ends: success, error or
                        // disposal.
                        synchronized(couponsSubscriptionInProgress) {
                            couponsSubscriptionInProgress.remove(event.marker)
                            rxCouponsSubscriptionInProgress.accept(couponsSubscriptionInProgress.toSet())
                        }
                    }
                    .doOnSuccess {
                        // Only Error and Failure results produce a ShowError event. An exception
                        // thrown by the request is not turned into ShowError and instead reaches
                        // the subscriber of the returned Completable.
                        when (it) {
                            is Resource.Loading,
                            is Resource.Success -> Unit
                            is Resource.Error -> rxOutgoingUiEvents.accept(listOf(CouponHistoryOutgoingUiEvent.ShowError(it.getErrorData())))
                            is Resource.Failure -> rxOutgoingUiEvents.accept(listOf(CouponHistoryOutgoingUiEvent.ShowError(it.getErrorData())))
                        }
                    }.subscribeOn(schedulersProvider.ioScheduler)
                    .ignoreElement()
            }
            is CouponHistoryIncomingUiEvent.OnEventClicked -> {
                goToEvent(eventId = event.eventId)
            }
            is CouponHistoryIncomingUiEvent.ExpandBets -> {
                val prevValue = rxExpandedCoupons.value
                // The set is copied so the value already emitted is never mutated. orEmpty covers
                // a missing relay value. Example: {"A"} toggled with "A" gives {}, and toggled
                // with "B" gives {"A", "B"}.
                val updatedValue = prevValue.orEmpty().toMutableSet()

                if (updatedValue.contains(event.marker)) {
                    updatedValue.remove(event.marker)
                } else {
                    updatedValue.add(event.marker)
                }

                rxExpandedCoupons.accept(updatedValue)
                Completable.complete()
            }
        }

        return Completable.wrap(effect)
    }

    private fun goToEvent(eventId: Int): Completable {
        // startWith makes GlobalLoading(true) the first outgoing event. onErrorReturn converts a
        // thrown error through CouponHistoryUCGoToEventClosure into a value, so the stream
        // completes normally. ignoreElements means callers learn only of completion, and every
        // result reaches the UI through rxOutgoingUiEvents.
        return eventRepository.getEvent(eventId)
            .toObservable()
            .startWith(Resource.Loading())
            .subscribeOn(schedulersProvider.ioScheduler)
            .onErrorReturn(CouponHistoryUCGoToEventClosure)
            .doOnNext { rs ->
                rxOutgoingUiEvents.accept(
                    when (rs) {
                        is Resource.Loading -> listOf(CouponHistoryOutgoingUiEvent.GlobalLoading(true))
                        is Resource.Success -> {
                            // A lineup with no lineType is opened as LineType.UPCOMING.
                            val lineupData = rs.data
                            listOf(
                                CouponHistoryOutgoingUiEvent.GlobalLoading(false),
                                CouponHistoryOutgoingUiEvent.OpenEvent(
                                    lineupData.mainEvent.eventId,
                                    lineupData.lineType ?: LineType.UPCOMING,
                                    EventPrefetchInfo.getEventPrefetchInfo(lineupData.mainEvent)
                                )
                            )
                        }
                        is Resource.Error -> listOf(
                            CouponHistoryOutgoingUiEvent.GlobalLoading(false),
                            CouponHistoryOutgoingUiEvent.ShowError(rs.getErrorData())
                        )
                        is Resource.Failure -> listOf(
                            CouponHistoryOutgoingUiEvent.GlobalLoading(false),
                            CouponHistoryOutgoingUiEvent.ShowError(rs.getErrorData())
                        )
                    }
                )
            }
            .ignoreElements()
    }

    /**
     * Carries the built items together with the event-ids filter that was in effect when they were
     * built.
     */
    data class CouponHistoryItemBatch(
        val items: List<CouponHistoryItemVO>,
        val optEventIdsFilter: Optional<Set<Int>>
    )
}
