/*
 * Computes a potential return as stake times coefficient, and yields 0.0 for SYSTEM bets or for
 * coefficients at or below 1.0; for example, a stake of 10 at 2.5 gives 25.0.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.BetTypeSelector.BetType

import io.reactivex.functions.Function3

internal object BetKeyboardFragmentSetupObserversClosure29: Function3<Int, Double, BetType, Double> {
    override
    fun apply(
            stake: Int,
            coefficient: Double,
            betType: BetType
    ) = if (coefficient > 1.0 && betType != BetType.SYSTEM) stake * coefficient else 0.0
}
