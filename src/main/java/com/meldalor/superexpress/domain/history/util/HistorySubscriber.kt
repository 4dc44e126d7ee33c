/*
 * Pulls history chunks one at a time from a backpressured stream of Resource bundles and turns
 * each into a HistoryDownloadChunkState for the consumer. Loading states, empty chunks and chunks
 * the same size as priorChunkSize each request the next item. A non-empty chunk of any other size
 * is emitted as Data and nothing more is requested. Failures, stream errors and completion are
 * each reported once through the same consumer.
 */
package com.meldalor.superexpress.domain.history.util

import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryBundle
import com.meldalor.superexpress.domain.history.uc.SuperexpressHistoryUC
import io.reactivex.functions.Consumer
import io.reactivex.subscribers.DisposableSubscriber

/**
 * priorChunkSize is the size of the previously received chunk; 0 turns off the same-size check.
 */
internal class HistorySubscriber(
    private val priorChunkSize: Int,
    private val downloadChunkStateConsumer: Consumer<SuperexpressHistoryUC.HistoryDownloadChunkState>
) : DisposableSubscriber<Resource<SuperexpressHistoryBundle>>() {

    override fun onStart() {
        // No item arrives until requested, so this single request starts the download; each later
        // item depends on a branch below requesting again.
        request(1)
    }

    override fun onComplete() {
        downloadChunkStateConsumer.accept(SuperexpressHistoryUC.HistoryDownloadChunkState.Completed)
    }

    override fun onNext(resource: Resource<SuperexpressHistoryBundle>) {
        // Only the branches that call request(1) pull another item; the others leave delivery
        // paused.
        when (resource) {
            is Resource.Loading ->
                {
                    downloadChunkStateConsumer.accept(SuperexpressHistoryUC.HistoryDownloadChunkState.Loading)

                    // Continue download more data
                    request(1)
                }
            is Resource.Success ->
                {
                    val bundle = resource.data

                    // Example with priorChunkSize 20: a 20-item chunk requests the next one, while
                    // a 7-item chunk is emitted as Data. With priorChunkSize 0, any non-empty
                    // chunk is emitted.
                    if (bundle.items.isEmpty()) {
                        // If the chunk is empty, continue download more data
                        request(1)
                    } else if (priorChunkSize != 0 && priorChunkSize == bundle.items.size) {
                        // If the chunk's size is the same as the prior chunk size,
                        // continue download more data
                        request(1)
                    } else {
                        downloadChunkStateConsumer.accept(SuperexpressHistoryUC.HistoryDownloadChunkState.Data(bundle))
                    }
                }
            is Resource.Failure ->
                {
                    // Terminate download with an error
                    downloadChunkStateConsumer.accept(SuperexpressHistoryUC.HistoryDownloadChunkState.Error(resource.getErrorData()))
                }
            else -> {}
        }
    }

    /**
     * The throwable is wrapped with ErrorData.fromException so stream errors reach the consumer in
     * the same Error form as Failure resources.
     */
    override fun onError(ex: Throwable) {
        // Terminate download with an error
        downloadChunkStateConsumer.accept(SuperexpressHistoryUC.HistoryDownloadChunkState.Error(ErrorData.fromException(ex)))
    }
}
