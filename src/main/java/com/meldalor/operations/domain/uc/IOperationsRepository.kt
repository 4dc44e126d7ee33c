/*
 * Declares the source of operation history, streamed as resources of bundles that can start from a
 * given state, and of the details of a single operation.
 */
package com.meldalor.operations.domain.uc

import com.meldalor.data.resource.Resource
import com.meldalor.operations.domain.HistoryBundle
import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import io.reactivex.Flowable
import io.reactivex.Single

interface IOperationsRepository {
    fun getHistory(initialState: HistoryOperationState? = null): Flowable<Resource<HistoryBundle>>
    fun getDetail(operation: Operation): Single<HistoryItemDetailsResponse>
}
