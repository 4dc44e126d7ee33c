/*
 * Checks one operation against the secondary filter fixed when the instance is built. Each call
 * looks only at the operation type, the ordinary and superexpress flags, and the sign of the
 * result. Some filters share the same rule: NotCalculated and OperationAccepted, BetLost and
 * OperationLost, BetSold and OperationSold.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.history.model.Operation
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel

import kotlin.NoWhenBranchMatchedException

/**
 * Предикат, проверяющий соответствие текущей операции переданному фильтру
 */
internal class ProfileBetViewModelSetFiltersClosure1x4(private val filter: IProfileBetViewModel.Filter) : (Operation) -> Boolean {
    /**
     * Any filter without its own branch here, including a Filter that is not one of these
     * Secondary cases, reaches else and throws NoWhenBranchMatchedException.
     */
    override fun invoke(item: Operation): Boolean = when (filter) {
        is IProfileBetViewModel.Filter.Secondary.NotCalculated -> {
            item.operationType == Operation.OperationType.BET_REGISTERED
        }
        is IProfileBetViewModel.Filter.Secondary.BetWon -> {
            // A calculated bet counts as won only with a positive result, so result 150 passes
            // here, while result 0 falls to BetLost.
            item.operationType == Operation.OperationType.BET_CALCULATED && item.result > 0
        }
        is IProfileBetViewModel.Filter.Secondary.BetLost -> {
            // A zero result counts as lost, so BetWon and BetLost split every calculated bet with
            // no gap and no overlap.
            item.operationType == Operation.OperationType.BET_CALCULATED && item.result <= 0
        }
        is IProfileBetViewModel.Filter.Secondary.BetSold -> {
            item.operationType == Operation.OperationType.BET_SOLD
        }
        is IProfileBetViewModel.Filter.Secondary.BetCanceled -> {
            item.operationType == Operation.OperationType.BET_ANULLED
        }
        is IProfileBetViewModel.Filter.Secondary.BetReturned -> {
            item.operationType == Operation.OperationType.BET_RETURNED
        }
        is IProfileBetViewModel.Filter.Secondary.OperationAccepted -> {
            item.operationType == Operation.OperationType.BET_REGISTERED
        }
        is IProfileBetViewModel.Filter.Secondary.OperationCalculated -> {
            item.operationType == Operation.OperationType.BET_CALCULATED
        }
        is IProfileBetViewModel.Filter.Secondary.OperationLost -> {
            item.operationType == Operation.OperationType.BET_CALCULATED && item.result <= 0
        }
        is IProfileBetViewModel.Filter.Secondary.OperationSold -> {
            item.operationType == Operation.OperationType.BET_SOLD
        }
        is IProfileBetViewModel.Filter.Secondary.OperationTopUp -> {
            // A top-up is any operation that is neither kind of bet and has a positive result, for
            // example result 500.
            !item.isOrdinaryBet && !item.isSuperexpressBet && item.result > 0
        }
        is IProfileBetViewModel.Filter.Secondary.OperationWithdraw -> {
            // A negative result such as -200 marks a withdrawal, so a non-bet operation with
            // result 0 matches neither TopUp nor Withdraw.
            !item.isOrdinaryBet && !item.isSuperexpressBet && item.result < 0
        }
        is IProfileBetViewModel.Filter.Secondary.OperationSuperexpress -> {
            item.isSuperexpressBet
        }
        is IProfileBetViewModel.Filter.Secondary.Any -> {
            true
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
