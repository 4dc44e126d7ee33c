/*
 * Decides whether a regular stake can be placed. It requires the user to be logged in, the total
 * stake to pass the limits, and the unlocked flag fixed at construction to be true.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.dto.BetType
import com.meldalor.data.vo.LimitsVO

import io.reactivex.functions.Function3

import java.math.BigDecimal

internal class BetKeyboardViewModelClosure26x2(private val flow: BetKeyboardViewModelClosure26,
                                               private val isUnlocked: Boolean)
    : Function3<BetType, LimitsVO, Int, Boolean> {
    /**
     * `&&` short-circuits, so validation runs only for a logged-in user. The `type` argument is
     * not consulted.
     */
    override fun apply(type: BetType, limits: LimitsVO, totalStake: Int) =
            flow.viewModel.isLoggedIn()
                    && limits.validate(BigDecimal(totalStake), CurrencyFactory.wrap(flow.viewModel.userController.currency)).isSatisfied
                    && isUnlocked
}
