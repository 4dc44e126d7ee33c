/*
 * Carries the state of a history load: dictionary and bet-type lookups by id, balances, received
 * raw operations, and computed operations, with merged ones keyed by OperationKey and unmerged
 * ones kept in a list.
 */
package com.meldalor.operations.api.network.data

import com.meldalor.operations.api.network.query.HistoryResponse

class HistoryOperationState(
    val dictionary: Map<String, OperationDictionaryEntry>,
    val betTypes: Map<String, OperationBetType>,
    val balance: Double?,
    val bonusBalance: Double?,
    val rawOperations: MutableList<HistoryResponse.RawOperation> = mutableListOf(),
    val unfilteredMergedOperations: MutableMap<OperationKey, ComputationOperation> = mutableMapOf(),
    val unfilteredUnmergedOperations: MutableList<ComputationOperation> = mutableListOf(),
    val lang: String,
    var lastOperationsSize: Int = 0
) {
    /**
     * Gives the most recently appended raw operation, or null while the list is empty.
     */
    val lastOperation: HistoryResponse.RawOperation?
        get() = if (rawOperations.isEmpty()) null else rawOperations[rawOperations.size - 1]
}
