/*
 * Loads coupon history page by page and builds an observable history state from it. UI events
 * reach the use case through an Interaction, which starts or continues chunk downloads. Each chunk
 * result is pushed into a chunk-state relay, and the init subscriber on that relay records the
 * paging cursor and starts detail fetches for the coupons it has not seen yet. Fetched details are
 * stored in a shared map and published as snapshots. rxHistoryItem combines these snapshots with
 * the next-chunk flag while the user is signed in. The mutable fields are volatile because they
 * are written from the scheduler threads used here.
 */
package com.meldalor.superexpress.domain.history.uc

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.superexpress.domain.history.event.InternalSuperexpressHistoryEvent
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryBundle
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponDetailData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryState
import com.meldalor.superexpress.domain.history.repository.ISuperexpressHistoryRepository
import com.meldalor.superexpress.domain.history.util.SuperexpressHistoryUcUtil
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SuperexpressHistoryUC(
    internal val schedulerProvider: ISchedulerProvider,
    private val scopesProvider: IScopesProvider,
    private val historyRepository: ISuperexpressHistoryRepository,
    internal val currencyFormatter: CurrencyFormatter,
    internal val dateFormatFactory: DateFormatFactory,
    sessionWatcher: ISessionController.Watcher
) : ISuperexpressHistoryUC {

    /**
     * Set when a chunk request starts, and cleared on error, on reset, or when a chunk adds newly
     * successful details. While it is set, OnLoadMore does nothing.
     */
    @Volatile
    private var chunkDownloadInProgress = false

    /**
     * Paging cursor taken from the last Data bundle. It is null before the first chunk and after a
     * reset, and a null value makes downloadNext a no-op.
     */
    @Volatile
    private var latestHistoryOperationState: HistoryOperationState? = null

    @Volatile
    private var priorChunkSize = 0

    /**
     * Count of coupons with successful details after the previous chunk finished. It is used to
     * tell whether the latest chunk added anything.
     */
    @Volatile
    private var priorCouponWithSuccessDetailCount = 0

    @Volatile
    private var historySubscriber: Disposable? = null

    /**
     * A single thread that detail items are observed on. The init block shuts it down when the
     * scope clears.
     */
    private val downloadDetailExecutor = Executors.newFixedThreadPool(1)

    private val downloadDetailScheduler = Schedulers.from(downloadDetailExecutor)

    /**
     * Starts as Loading, so isNextChunkDownloadable returns false until a first Data or Error
     * arrives.
     */
    private val rxHistoryDownloadChunkState =
        BehaviorRelay.createDefault<HistoryDownloadChunkState>(
            HistoryDownloadChunkState.Loading)

    /**
     * Set to false on Completed and back to true on ResetHistory.
     */
    internal val rxIsNextChunkAvailable = BehaviorRelay.createDefault(true)

    /**
     * Declared as var because ResetHistory replaces it with a new map. Publishers send toMap
     * copies rather than the map itself.
     */
    private var detailedHistoryItems =
        mutableMapOf<SuperexpressHistoryCouponData, SuperexpressHistoryCouponDetailData>()

    internal val rxDetailedHistoryItems =
        BehaviorRelay.createDefault<Map<SuperexpressHistoryCouponData, SuperexpressHistoryCouponDetailData>>(
            detailedHistoryItems)

    /**
     * switchMap drops the combined stream on sign-out and emits NotAuthorized instead. On sign-in
     * it subscribes again, and the relays replay their latest values.
     */
    override val rxHistoryItem: Observable<SuperexpressHistoryState> =
        sessionWatcher.rxIsSignedIn.switchMap { isSignedIn ->
            if (isSignedIn) {
                Observables.combineLatest(
                    rxIsNextChunkAvailable,
                    rxDetailedHistoryItems)
                    .observeOn(schedulerProvider.computationScheduler)
                    .throttleLatest(1, TimeUnit.SECONDS)
                    .map { (isNextChunkAvailable, historyItems) ->
                        SuperexpressHistoryUcUtil.map(isNextChunkAvailable,
                            historyItems,
                            currencyFormatter,
                            dateFormatFactory)
                    }
            } else {
                Observable.just(SuperexpressHistoryState.NotAuthorized)
            }
        }

    init {
        // Loading is ignored. Data stores the chunk size and cursor, then fetches details. Error
        // only clears the in-progress flag, so a later OnLoadMore can retry. Completed marks that
        // no more chunks exist.
        rxHistoryDownloadChunkState.subscribe { chunkState ->
            when (chunkState) {
                is HistoryDownloadChunkState.Loading -> Unit

                is HistoryDownloadChunkState.Data -> {
                    priorChunkSize = chunkState.bundle.items.size
                    latestHistoryOperationState = chunkState.bundle.state
                    downloadChunkDetails(chunkState.bundle.items)
                }

                is HistoryDownloadChunkState.Error -> {
                    chunkDownloadInProgress = false
                }

                is HistoryDownloadChunkState.Completed -> {
                    rxIsNextChunkAvailable.accept(false)
                }
            }
        }.addTo(scopesProvider.onClearDisposables)

        Disposables.fromAction { downloadDetailExecutor.shutdown() }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun createInteraction(): ISuperexpressHistoryUC.Interaction = Interaction()

    /**
     * Another chunk may be requested only after a Data or Error state. Loading and Completed both
     * block it.
     */
    private fun isNextChunkDownloadable(): Boolean =
        rxHistoryDownloadChunkState.value is HistoryDownloadChunkState.Data ||
            rxHistoryDownloadChunkState.value is HistoryDownloadChunkState.Error

    private fun downloadChunkDetails(items: List<SuperexpressHistoryCouponData>) {
        // Coupons already in the map are skipped. If every coupon is known, the stream is empty
        // and goes straight to the completion branch.
        Observable.fromArray(
            *items
                .filter { !detailedHistoryItems.containsKey(it) }
                .toTypedArray())
            .observeOn(downloadDetailScheduler)
            .flatMapSingle { historyItem ->
                historyRepository
                    .getDetail(historyItem.marker)
                    .map { detail ->
                        historyItem to detail
                    }
            }
            .subscribe(
                { (data, detail) ->
                    detailedHistoryItems[data] = detail

                    rxDetailedHistoryItems.accept(detailedHistoryItems.toMap())
                },
                {},
                {
                    // Example: the prior count is 5. If the count is now 8, 8 is stored and
                    // loading ends. If it is still 5, the next chunk is fetched at once.
                    val countOfSuccessDetailCoupon =
                        SuperexpressHistoryUcUtil.getCountOfSuccessDetailCoupon(detailedHistoryItems)

                    if (priorCouponWithSuccessDetailCount != countOfSuccessDetailCoupon) {
                        priorCouponWithSuccessDetailCount = countOfSuccessDetailCoupon

                        chunkDownloadInProgress = false
                    } else {
                        // No new successfully detailed coupons in this chunk, fetch the next one right away
                        downloadNext(required = true)
                    }
                }).addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The flag is set before the request. The previous subscriber is dropped from the scope, so
     * only the newest one stays registered.
     */
    private fun downloadChunk(historyOperationState: HistoryOperationState?) {
        chunkDownloadInProgress = true

        // The subscriber is built from the prior chunk size and the chunk-state relay.
        val subscriber = SuperexpressHistoryUcUtil.createHistorySubscriber(
            priorChunkSize, rxHistoryDownloadChunkState)

        // Registered so the request is disposed with the scope; the previous, paused subscriber
        // is removed and disposed first.
        historySubscriber?.let { scopesProvider.onClearDisposables.remove(it) }
        scopesProvider.onClearDisposables.add(subscriber)
        historySubscriber = subscriber

        historyRepository.getHistory(historyOperationState)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(subscriber)
    }

    /**
     * required = true skips the in-progress guard. The details completion branch relies on this
     * because the flag is still set while it runs.
     */
    private fun downloadNext(required: Boolean = false) {
        if (chunkDownloadInProgress && !required) return

        if (isNextChunkDownloadable()) {
            latestHistoryOperationState?.let(::downloadChunk)
        }
    }

    /**
     * Chunk states, pushed through rxHistoryDownloadChunkState and handled in the init block.
     */
    sealed class HistoryDownloadChunkState {
        object Loading: HistoryDownloadChunkState()

        data class Data(val bundle: SuperexpressHistoryBundle): HistoryDownloadChunkState()

        data class Error(val errorData: ErrorData): HistoryDownloadChunkState()

        object Completed: HistoryDownloadChunkState()
    }

    /**
     * As an inner class, it works on the use case's shared state. Every instance from
     * createInteraction drives the same downloads.
     */
    private inner class Interaction: ISuperexpressHistoryUC.Interaction {

        override fun handleUiEvent(event: InternalSuperexpressHistoryEvent) {
            when (event) {
                is InternalSuperexpressHistoryEvent.ResetHistory -> {
                    // Clears all paging and count state, so the next LoadInitialHistory starts
                    // again from a null cursor.
                    detailedHistoryItems = mutableMapOf()
                    latestHistoryOperationState = null
                    priorChunkSize = 0
                    priorCouponWithSuccessDetailCount = 0
                    chunkDownloadInProgress = false

                    // The empty snapshot and restored availability are published, so observers see
                    // the reset.
                    rxIsNextChunkAvailable.accept(true)
                    rxDetailedHistoryItems.accept(detailedHistoryItems.toMap())
                }

                is InternalSuperexpressHistoryEvent.LoadInitialHistory -> {
                    // Starts from the first chunk with a null cursor, regardless of the
                    // in-progress flag.
                    downloadChunk(null)
                }

                is InternalSuperexpressHistoryEvent.OnLoadMore -> {
                    // Ignored while a chunk is loading, and also before the first Data or Error
                    // and after Completed.
                    downloadNext()
                }
            }
        }

    }

}
