/*
 * Adapts the history handle to the repository contract. Details are passed through unchanged.
 * History is read from the handle's operations stream, with or without a starting state, and each
 * bundle is repackaged as a successful resource from the active source. A Loading resource is
 * emitted before the first data, which is what lets HistorySubscriber request its first real item.
 */
package com.meldalor.operations.domain.uc

import com.meldalor.data.resource.Resource
import com.meldalor.operations.domain.HistoryBundle
import com.meldalor.sdk.HistoryHandle
import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import io.reactivex.Flowable
import io.reactivex.Single

class OperationsRepository(private val historyHandle: HistoryHandle) : IOperationsRepository {

    override fun getDetail(operation: Operation): Single<HistoryItemDetailsResponse> {
        return historyHandle.details(operation)
    }

    override fun getHistory(initialState: HistoryOperationState?): Flowable<Resource<HistoryBundle>> {
        // A null state selects the handle's parameterless operations call rather than passing null
        // on.
        val source = if (initialState == null) historyHandle.operations()
                else historyHandle.operations(initialState)

        val bundle = source
                .map<Resource<HistoryBundle>> { opBundle ->
                    val mergedOperations = opBundle.mergedOperations
                    val unmergedOperations = opBundle.unmergedOperations
                    val latestState = opBundle.latestState
                    // The handle's merged operations, unmerged operations and latest state are
                    // copied into a HistoryBundle in that order.
                    return@map Resource.Success(HistoryBundle(mergedOperations, unmergedOperations, latestState),
                        Resource.Source.ACTIVE)
                }.startWith(Resource.Loading<HistoryBundle>())
        return bundle
    }
}
