/*
 * Holds one parsed history page: merged and unmerged operations, the state reached, and whether
 * the history is complete.
 */
package com.meldalor.operations.commons.network.data

import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.api.network.data.HistoryOperationState
import com.google.gson.annotations.SerializedName

class HistoryOperationBundle(
        @SerializedName("mergedOperations") private val _mergedOperations: List<ComputationOperation>?,
        @SerializedName("unmergedOperations") private val _unmergedOperations: List<ComputationOperation>?,
        val latestState: HistoryOperationState,
        val isCompleted: Boolean
) {

    /**
     * The backing lists are nullable and are left null when the JSON lacks them, so these getters
     * turn null into an empty list.
     */
    val mergedOperations: List<ComputationOperation>
        get() = _mergedOperations.orEmpty()

    val unmergedOperations: List<ComputationOperation>
        get() = _unmergedOperations.orEmpty()
}
