/*
 * Pulls history resources from the repository one at a time and turns each into a chunk state
 * passed to the given consumer. One item is requested at start and another after each Loading,
 * each empty Success, and each Success whose item count equals the prior chunk size. Any other
 * Success becomes Data, and errors, failures and stream errors become Error. No further request
 * follows Data or Error, so the subscriber stops pulling after delivering one chunk.
 */
package com.meldalor.operations.domain.uc

import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.operations.domain.HistoryBundle
import io.reactivex.functions.Consumer
import io.reactivex.subscribers.DisposableSubscriber

class HistorySubscriber(
        private val priorChunkSize: Int,
        private val downloadChunkStateConsumer: Consumer<OperationsUC.HistoryDownloadChunkState>
) : DisposableSubscriber<Resource<HistoryBundle>>() {

    override fun onStart() {
        request(1)
    }

    override fun onComplete() {
        downloadChunkStateConsumer.accept(OperationsUC.HistoryDownloadChunkState.Completed)
    }

    override fun onNext(resource: Resource<HistoryBundle>) {
        when (resource){
            is Resource.Loading -> {
                downloadChunkStateConsumer.accept(OperationsUC.HistoryDownloadChunkState.Loading)
                request(1)
            }
            is Resource.Success -> {
                if(resource.data.items.isEmpty()){
                    request(1)
                } else if(priorChunkSize != 0 && priorChunkSize == resource.data.items.size){
                    request(1)
                } else {
                    downloadChunkStateConsumer.accept(OperationsUC.HistoryDownloadChunkState.Data(resource.data))
                }
            }
            is Resource.Error -> {
                downloadChunkStateConsumer.accept(OperationsUC.HistoryDownloadChunkState.Error(resource.getErrorData()))
            }
            is Resource.Failure<HistoryBundle>  -> {
                downloadChunkStateConsumer.accept(OperationsUC.HistoryDownloadChunkState.Error(resource.getErrorData()))
            }
        }
    }

    override fun onError(ex: Throwable) {
        downloadChunkStateConsumer.accept(OperationsUC.HistoryDownloadChunkState.Error(ErrorData.fromException(ex)))
    }
}
