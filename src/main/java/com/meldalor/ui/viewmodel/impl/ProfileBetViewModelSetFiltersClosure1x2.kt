/*
 * Keeps only operations flagged as superexpress bets, returning the operation's isSuperexpressBet
 * flag as it is.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.history.model.Operation

/**
 * Предикат для вычисления суперэкспрессов
 */
internal object ProfileBetViewModelSetFiltersClosure1x2 : (Operation) -> Boolean {
    override fun invoke(operation: Operation): Boolean = operation.isSuperexpressBet
}
