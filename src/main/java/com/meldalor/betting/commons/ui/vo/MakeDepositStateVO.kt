/*
 * Deposit prompt state: hidden, or shown with two optional balance texts, a highlight flag for
 * each balance and a separate availability flag.
 */
package com.meldalor.betting.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO

sealed class MakeDepositStateVO {

    object Hidden : MakeDepositStateVO()

    data class Shown(
        val monetaryBalance: IStringVO?,
        val bonusBalance: IStringVO?,
        val isMonetaryBalanceHighlighted: Boolean,
        val isBonusBalanceHighlighted: Boolean,
        val isAvailable: Boolean
    ) : MakeDepositStateVO()

}
