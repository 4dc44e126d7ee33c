/*
 * Builds a BettingHistoryState from the operations use case's history stream instead of the bets
 * history API. Each bundle emitted by rxHistoryItem is filtered to ordinary, superexpress, casino
 * and quick game bets and sorted newest first. Each operation is then mapped to a BetHistoryOld,
 * whose status comes from its operation types and amounts. Operations without a marker are
 * dropped, and the state carries an empty version and sequence id.
 */
package com.solrerix.bets.impl.domain.uc

import com.solrerix.bets.api.domain.data.BetHistory
import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.api.domain.uc.IGetOldBettingHistoryStateUC
import com.meldalor.operations.api.domain.usecase.IOperationsUC
import com.meldalor.operations.api.network.data.ComputationOperation

import io.reactivex.Observable

import javax.inject.Inject

import kotlin.math.abs

class GetOldBettingHistoryStateUC @Inject constructor(
    private val operationsUC: IOperationsUC
) : IGetOldBettingHistoryStateUC {

    override operator fun invoke(): Observable<BettingHistoryState> {
        return operationsUC
            .rxHistoryItem
            .map { atomicOperationsBundle ->
                mapBettingHistoryState(
                    items = atomicOperationsBundle
                        .items
                        .filter { operation ->
                            operation.isOrdinaryBet ||
                                operation.isSuperexpressBet ||
                                operation.isCasinoBet ||
                                    operation.isQuickGameBet
                        }
                        .sortedByDescending { operation ->
                            operation.firstTimestampMillis ?: 0L
                        },
                    hasMoreData = !atomicOperationsBundle.isCompleted
                )
            }
    }

    private fun mapBettingHistoryState(
        items: List<ComputationOperation>,
        hasMoreData: Boolean
    ): BettingHistoryState {
        return BettingHistoryState(
            bets = items.mapNotNull(::mapOperation),
            hasMoreData = hasMoreData,
            version = "",
            sequenceId = ""
        )
    }

    private fun mapOperation(operation: ComputationOperation): BetHistory.BetHistoryOld? {
        // The marker becomes couponId, so an operation without one yields null, and mapNotNull
        // skips it.
        val marker =
            operation.marker ?: return null

        // The branches are checked in order, so an operation with several types takes the first
        // match: registered beats sold, sold beats returned, and returned beats calculated.
        val betHistoryStatus: BetHistoryStatus = when {
            operation.operationTypes.contains(ComputationOperation.OperationType.BET_REGISTERED) -> {
                BetHistoryStatus.REGISTERED
            }
            operation.operationTypes.contains(ComputationOperation.OperationType.BET_SOLD) -> {
                BetHistoryStatus.SOLD
            }
            operation.operationTypes.contains(ComputationOperation.OperationType.BET_RETURNED) -> {
                BetHistoryStatus.RETURN
            }
            operation.operationTypes.contains(ComputationOperation.OperationType.BET_CALCULATED) -> {
                when {
                    // For a calculated bet with a stake of 100 (or -100), a result of 100 counts
                    // as a return if zeroSumConsiderReturned is set and as a win otherwise. A
                    // result of 150 is a win, and a result of 0 or less is a loss.
                    operation.result == abs(operation.stake) -> {
                        when {
                            operation.zeroSumConsiderReturned -> BetHistoryStatus.RETURN
                            else -> BetHistoryStatus.WIN
                        }
                    }
                    operation.result > 0.0 -> {
                        BetHistoryStatus.WIN
                    }
                    else -> {
                        BetHistoryStatus.LOSE
                    }
                }
            }
            else -> {
                // An operation with none of these types is shown as registered.
                BetHistoryStatus.REGISTERED
            }
        }

        return BetHistory.BetHistoryOld(
            objectId = "",
            couponId = marker,
            registrationTimeMillis = operation.firstTimestampMillis ?: 0L,
            betSum = operation.stake,
            winSum = operation.result,
            bonusAccountBetSum = operation.bonusStake,
            bonusAccountWinSum = operation.bonusResult,
            betStatus = betHistoryStatus,
            isCalculated = betHistoryStatus != BetHistoryStatus.REGISTERED,
            id = operation.id,
            operationId = operation.operationId,
            operationName = operation.name,
            betType = operation.betType,
            betTypeName = operation.betTypeName,
            atomicOperations = operation.atomicOperations
        )
    }
}
