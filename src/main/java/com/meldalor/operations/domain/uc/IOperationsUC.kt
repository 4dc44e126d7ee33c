/*
 * Declares the history use case: relays for received bundles and a completion flag, calls that
 * start a download or continue from the last state, and a detail lookup.
 */
package com.meldalor.operations.domain.uc

import com.meldalor.operations.domain.HistoryBundle
import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import io.reactivex.Observable
import io.reactivex.Single

/** UseCase for operations and details */
interface IOperationsUC {
    val rxHistoryItem: Observable<HistoryBundle>
    val rxCompleted: Observable<Boolean>
    fun downloadChunk(state: HistoryOperationState? = null)
    fun downloadNext()
    fun downloadDetails(operation: Operation): Single<HistoryItemDetailsResponse>
}
