/*
 * Drives paged history downloads and publishes their results. downloadChunk subscribes a
 * HistorySubscriber to the repository on the io scheduler. The subscriber pushes chunk states into
 * a private relay, and the relay's one subscriber, set up in init, stores the chunk size and
 * latest state from each Data, forwards bundles to rxHistoryItem and sets rxCompleted.
 * downloadNext uses the stored state to fetch the following chunk. Subscriptions are kept in the
 * scope's clear-disposables container.
 */
package com.meldalor.operations.domain.uc

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.operations.domain.HistoryBundle
import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subscribers.DisposableSubscriber

class OperationsUC(
    private val schedulerProvider: ISchedulerProvider,
    private val scopesProvider: IScopesProvider,
    val repository: IOperationsRepository,
) : IOperationsUC {

    override val rxHistoryItem: BehaviorRelay<HistoryBundle> = BehaviorRelay.create()
    override val rxCompleted: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Set at the start of downloadChunk and cleared after every state the relay emits, including
     * Loading; downloadNext does nothing while it is true.
     */
    @Volatile
    private var chunkDownloadInProgress = false

    @Volatile
    private var latestHistoryOperationState: HistoryOperationState? = null

    /**
     * Item count of the last Data chunk, handed to the next HistorySubscriber as its prior size;
     * it stays 0 until a Data chunk arrives.
     */
    @Volatile
    private var chunkSize: Int = 0

    @Volatile
    private var historySubscriber: DisposableSubscriber<Resource<HistoryBundle>>? = null

    private val rxHistoryDownloadChunkState: BehaviorRelay<HistoryDownloadChunkState>

    sealed class HistoryDownloadChunkState {
        object Loading : HistoryDownloadChunkState()
        data class Data(val bundle: HistoryBundle) : HistoryDownloadChunkState()
        data class Error(val errorData: ErrorData) : HistoryDownloadChunkState()
        object Completed : HistoryDownloadChunkState()
    }

    init {
        rxHistoryDownloadChunkState =
            BehaviorRelay.createDefault(HistoryDownloadChunkState.Loading)

        // doAfterNext runs after the handler below, so the flag is cleared only once chunkSize and
        // the stored state are updated.
        rxHistoryDownloadChunkState.doAfterNext {
            chunkDownloadInProgress = false
        }
            .subscribe(
                {
                    when (it) {
                        is HistoryDownloadChunkState.Data -> {
                            chunkSize = it.bundle.items.size
                            latestHistoryOperationState = it.bundle.state
                            rxHistoryItem.accept(it.bundle)
                        }

                        is HistoryDownloadChunkState.Completed -> {
                            // If completion comes before any bundle was published, an empty bundle
                            // is sent so rxHistoryItem still gets a value.
                            if (rxHistoryItem.value == null) {
                                rxHistoryItem.accept(HistoryBundle(emptyList(), emptyList(), null))
                            }
                            rxCompleted.accept(true)
                        }

                        else -> {}
                    }
                },
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun downloadChunk(state: HistoryOperationState?) {
        chunkDownloadInProgress = true
        // Removing the old subscriber from the composite also disposes it, so at most one history
        // stream feeds the relay.
        historySubscriber?.let { scopesProvider.onClearDisposables.remove(it) }
        val subscriber: DisposableSubscriber<Resource<HistoryBundle>> =
            createHistorySubscriber(chunkSize, rxHistoryDownloadChunkState)
                .also {
                    scopesProvider.onClearDisposables.add(it)
                    historySubscriber = it
                }

        repository
            .getHistory(
                state,
            )
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe(subscriber)
    }

    override fun downloadNext() {

        // Repeated calls while a download runs are ignored rather than queued.
        if (chunkDownloadInProgress) return

        // Continues only when the last state was Data or Error; after Completed, or with no stored
        // state yet, nothing is fetched.
        if (isNextChunkDownloadable()) {
            latestHistoryOperationState?.let { downloadChunk(it) }
        }
    }

    override fun downloadDetails(operation: Operation): Single<HistoryItemDetailsResponse> =
        repository.getDetail(operation)

    private fun isNextChunkDownloadable(): Boolean {
        return rxHistoryDownloadChunkState.value is HistoryDownloadChunkState.Data ||
                rxHistoryDownloadChunkState.value is HistoryDownloadChunkState.Error
    }

    private fun createHistorySubscriber(
        priorChunkSize: Int,
        downloadChunkStateConsumer: Consumer<HistoryDownloadChunkState>,
    ): DisposableSubscriber<Resource<HistoryBundle>> = HistorySubscriber(priorChunkSize, downloadChunkStateConsumer)
}
