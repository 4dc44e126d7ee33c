/*
 * Immutable bundle of history operations, a separate unmerged list, an optional state and a
 * completion flag.
 */
package com.meldalor.operations.api.domain.data

import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.api.network.data.HistoryOperationState

data class HistoryBundle(
    val items: List<ComputationOperation>,
    val unmergedItems: List<ComputationOperation>,
    val state: HistoryOperationState?,
    val isCompleted: Boolean
)
