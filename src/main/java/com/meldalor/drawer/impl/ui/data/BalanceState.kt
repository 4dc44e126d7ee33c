/*
 * Models the balance area's UI state as a closed set of cases: a loading placeholder or one of
 * three data variants. Because the classes are sealed, a `when` over them can be exhaustive. All
 * data variants share four optional string values and differ only in how the main balance is
 * given: as strings or as button view objects.
 */
package com.meldalor.drawer.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.uikit.widgets.buttons.RightDividerButtonVO
import com.meldalor.core.uikit.widgets.buttons.RightDividerTitleButtonVO

sealed class BalanceState {

    sealed class Data : BalanceState() {

        /**
         * Null in any of these four shared values is allowed in every variant, so each must be
         * handled independently.
         */
        abstract val totalBetsProfit: IStringVO?
        abstract val fundsInGame: IStringVO?
        abstract val bonusBalance: IStringVO?
        abstract val bonusFundsInGame: IStringVO?

        data class DefaultBalance(
            val monetaryBalance: IStringVO,
            val holdBalance: IStringVO?,
            override val totalBetsProfit: IStringVO?,
            override val fundsInGame: IStringVO?,
            override val bonusBalance: IStringVO?,
            override val bonusFundsInGame: IStringVO?
        ) : Data()

        /**
         * Unlike DefaultBalance, these variants carry the main balance as button view objects
         * rather than strings.
         */
        sealed class ZeroBalance : Data() {
            // Both buttons are nullable here, so Full may hold neither, one or both.
            data class Full(
                val balanceButtonVO: RightDividerButtonVO?,
                val balanceWithHoldButtonVO: RightDividerTitleButtonVO?,
                override val totalBetsProfit: IStringVO?,
                override val fundsInGame: IStringVO?,
                override val bonusBalance: IStringVO?,
                override val bonusFundsInGame: IStringVO?
            ) : ZeroBalance()

            // Its single button is required, unlike in Full.
            data class Short(
                val balanceButtonVO: RightDividerTitleButtonVO,
                override val totalBetsProfit: IStringVO?,
                override val fundsInGame: IStringVO?,
                override val bonusBalance: IStringVO?,
                override val bonusFundsInGame: IStringVO?
            ) : ZeroBalance()
        }
    }


    /**
     * Loading is a singleton with no data, so it compares equal to itself only.
     */
    object Loading : BalanceState()
}
