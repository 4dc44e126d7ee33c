/*
 * Keeps only operations flagged as ordinary bets, returning the operation's isOrdinaryBet flag as
 * it is.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.history.model.Operation

/**
 * Предикат для вычисления ордиарных ставок
 */
internal object ProfileBetViewModelSetFiltersClosure1x1 : (Operation) -> Boolean {
    override fun invoke(operation: Operation): Boolean = operation.isOrdinaryBet
}
