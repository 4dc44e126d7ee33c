/*
 * Builds the history screen's coupon list as a stream of Resource states and handles selling a
 * coupon from it. The init block merges sign-in state with the repository's coupons into
 * historyItemsRelay. historyItems then joins that relay with the current filter predicate and with
 * the marker, bet-sell-settings and subscribing streams. sellItem checks approval and the
 * isSelling flag, runs the sell, forwards each status and, on success, rewrites the cached list so
 * the sold coupon changes state locally. loadCouponByMarker narrows the filter to one marker and
 * replaces the list with that single coupon.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IBetController.SellStatus
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.HistoryCouponsDTO
import com.meldalor.data.dto.HistoryFilterDTO
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.IHistoryRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel.DialogEvent
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.LinkedList

import timber.log.Timber

internal class HistoryViewModel(
        rx: RxEnvironment,
        val historyRepository: IHistoryRepository,
        val userController: IUserController,
        val betController: IBetController,
        subscriptionsRepository: ISubscriptionsRepository,
        settingsController: ISettingsController,
        sellCancellationStorage: Storage<SellCancelationDTO>,
        analyticsController: IAnalyticController,
        mobileNetworkProvider: ILineMobileProvider
) : SubscriptionsBaseViewModel(rx, mobileNetworkProvider, subscriptionsRepository,
        settingsController, analyticsController, sellCancellationStorage), IHistoryViewModel {

    /**
     * Set true before a sell starts and cleared on a terminal status or an error; while it is
     * true, further sellItem calls do nothing.
     */
    internal var isSelling = false

    /**
     * Holds the current item predicate; applyFilters swaps it, and being a BehaviorRelay it hands
     * the latest predicate to each new subscriber.
     */
    private val itemsFilterRelay: BehaviorRelay<(HistoryItemVO) -> Boolean> =
            BehaviorRelay.createDefault(HistoryViewModelItemsFilterRelayClosure)

    /**
     * The latest list resource, written by the init stream, by sellItem and by loadCouponByMarker,
     * so whichever writes last is what historyItems shows.
     */
    private val historyItemsRelay: BehaviorRelay<Resource<List<HistoryItemVO>>> =
            BehaviorRelay.create<Resource<List<HistoryItemVO>>>()

    /**
     * Both relays replay their latest event to each new subscriber.
     */
    private val dialogEventsRelay: BehaviorRelay<DialogEvent> = BehaviorRelay.create()
    private val sellStatusRelay: BehaviorRelay<SellStatus> = BehaviorRelay.create()

    init {
        // combineLatest emits only after both sources have emitted once; startWith puts a Loading
        // state first so the relay gets a value before that.
        val observable: Observable<Resource<List<HistoryItemVO>>> =
                Observable.combineLatest(
                        userController.isSignedInObservable.distinctUntilChanged(),
                        historyRepository.historyCoupons
                                .distinctUntilChanged(),
                        BiFunction<Boolean, HistoryCouponsDTO, Resource<List<HistoryItemVO>>> { userIsSigned, historyVIEWModel ->
                            if (historyVIEWModel.isClear)
                                // A cleared coupon set means Loading for a signed-in user, but an
                                // empty Success list for a signed-out one.
                                if (userIsSigned)
                                    Resource.Loading()
                                else Resource.Success(ArrayList(), Resource.Source.ACTIVE)
                            else
                                Resource.Success(historyVIEWModel.getHistoryItems(), Resource.Source.ACTIVE)
                        }
                ).startWith(Resource.Loading())

        // Errors are only logged; the relay keeps its last value.
        observable.reactOnUi(historyItemsRelay::accept, Timber::e)
    }

    override val sellEvents: Observable<SellStatus> get() =
            sellStatusRelay

    /**
     * The inner combine re-filters whenever the list or the filter changes. Its identity check
     * compares references, so a new list object with equal contents still passes. The outer
     * combine waits until all four sources have emitted.
     */
    override val historyItems: Observable<Resource<List<HistoryItemVO>>> get() =
            Observable.combineLatest(

                    Observable.combineLatest(
                            historyItemsRelay.distinctUntilChanged { previous, current -> previous === current },
                            itemsFilterRelay.distinctUntilChanged(),
                            HistoryViewModelHistoryItemsClosure
                    ),

                    subscriptionsRepository.watchMarkers().distinctUntilChanged(),
                    settingsController.betSellSettings.observable,
                    isSubscribingRelay.distinctUntilChanged(),
                    HistoryViewModelHistoryItemsClosure2
            )

    override val dialogEvents: Observable<DialogEvent> get() =
            dialogEventsRelay

    /**
     * Only Success session states pass: Authorized data maps to true and any other Success data to
     * false.
     */
    override val authEvents: Observable<Boolean> get() =
            userController.sessionInfoVOObservable
                    .filter { it is Resource.Success<*> }
                    .map { (it as Resource.Success).data is SessionInfoVO.Authorized }

    override fun applyFilters(filter: HistoryFilterDTO) {
        when (filter) {
            is HistoryFilterDTO.NoFilter ->
                itemsFilterRelay.accept({ true })
            is HistoryFilterDTO.InGame ->
                itemsFilterRelay.accept({ it.state == HistoryItemVO.State.REGISTERED })
            is HistoryFilterDTO.ToSale ->
                itemsFilterRelay.accept({
                    // A coupon with no sell condition is excluded; otherwise it must be sellable
                    // and not temporarily blocked.
                    it.sellCondition != null &&
                            it.sellCondition?.isSellable == true &&
                            it.sellCondition?.isTemporarilyBlocked == false
                })
            is HistoryFilterDTO.Results ->
                itemsFilterRelay.accept({ it.state != HistoryItemVO.State.REGISTERED })
            is HistoryFilterDTO.SingleEvent ->
                itemsFilterRelay.accept({ it.marker == filter.markerId })
        }
    }

    override fun sellItem(marker: Long, price: Double, writeApproval: Boolean) {
        // Confirmation is needed when neither the stored setting nor this call grants approval.
        // For example, stored false and writeApproval false shows the dialog and sells nothing. If
        // approval is fine but a sell is running, the call is silently dropped.
        val showConfirmationDialog = !settingsController.isBetSellApproved && !writeApproval
        if (showConfirmationDialog || isSelling) {
            if (showConfirmationDialog)
                dialogEventsRelay.accept(DialogEvent.ShowConfirmationDialog())
        } else {
            // Persists the approval so later sells skip the dialog.
            if (writeApproval) settingsController.approveSell()

            // Set before the async work starts so that a second call made meanwhile is ignored.
            isSelling = true
            val flowable = Single.fromCallable(HistoryViewModelSellItemClosure(this, marker))
                    .toFlowable()
                    .flatMap {
                        // The current bet-sell settings value is read here; the !! throws if none
                        // is set.
                        betController.sell(marker, price, settingsController.betSellSettings.get()!!.value)
                    }

            flowable.runAsync({ status ->
                sellStatusRelay.accept(status)

                // Balance and list are updated only for a Success status while the cached list is
                // itself a Success.
                if (status is SellStatus.Success &&
                        historyItemsRelay.hasValue() &&
                        historyItemsRelay.value is Resource.Success<*>) {

                    userController.incrementSaldoBy(status.response.sum)
                    // The copy is a new reference, so it passes the identity check in
                    // historyItems. The Long marker is matched as a string; for example, 42
                    // matches "42".
                    historyItemsRelay.accept(
                            Resource.Success(
                                    LinkedList<HistoryItemVO>(
                                            (historyItemsRelay.value as Resource.Success).data
                                    ).apply { find { it.marker == marker.toString() }?.moveToSoldState(price) },
                                    Resource.Source.ACTIVE
                            )
                    )
                }

                // Non-terminal statuses leave the flag set, so other sells stay blocked.
                if (status.isTerminal) isSelling = false
            }, {
                Timber.e(it)
                // Clearing the flag on error lets the user retry.
                isSelling = false
            })
        }
    }

    override fun loadCouponByMarker(markerId: String) {
        // The filter is set first so the list shows only this marker's coupon.
        applyFilters(HistoryFilterDTO.SingleEvent(markerId))

        val single = historyRepository.getCouponInfoByMarker(markerId)
                .map { historyItemDTO ->

                    Resource.Success(
                            listOf(HistoryItemVO.fromDTO(
                                    data = historyItemDTO,
                                    betSellSettings = settingsController.betSellSettings.get()!!
                            )),
                            Resource.Source.ACTIVE
                    )
                }

        // The single-coupon list overwrites whatever list the relay held.
        single.runAsync(historyItemsRelay::accept, HistoryViewModelLoadCouponByMarkerClosure3)
    }
}
