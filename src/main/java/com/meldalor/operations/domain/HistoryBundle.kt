/*
 * Holds a list of history operations, a separate unmerged list, and a state that may be null.
 */
package com.meldalor.operations.domain

import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.sdk.history.model.Operation

data class HistoryBundle(
    val items: List<Operation>,
    val unmergedItems: List<Operation>,
    val state: HistoryOperationState?
)
