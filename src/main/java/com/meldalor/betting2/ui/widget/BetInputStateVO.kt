/*
 * Models the closed set of view states for a bet input widget, as a sealed hierarchy that
 * consumers can match exhaustively. Input states carry the stake-entry data, and Erroneous adds an
 * error to that data. The other states carry only a button text and an optional error, a required
 * action, or a final outcome.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.domain.data.BetAction
import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.vo.StringVO
import java.math.BigDecimal

sealed class BetInputStateVO : IViewObject {
    sealed class Input : BetInputStateVO() {
        abstract val fracSize: Int
        abstract val currency: ICurrency
        abstract val stake: BigDecimal?
        abstract val potentialWinAmount: StringVO?
        abstract val betInputSource: BetInputSource
        abstract val limits: StringVO?

        data class Normal(
                override val fracSize: Int,
                override val currency: ICurrency,
                override val stake: BigDecimal?,
                override val potentialWinAmount: StringVO?,
                override val betInputSource: BetInputSource,
                override val limits: StringVO?
        ) : Input()

        /**
         * Erroneous repeats every Input field, so moving between Normal and Erroneous can keep the
         * entered stake and limits.
         */
        data class Erroneous(
                override val fracSize: Int,
                override val currency: ICurrency,
                override val stake: BigDecimal?,
                override val potentialWinAmount: StringVO?,
                override val betInputSource: BetInputSource,
                override val limits: StringVO?,
                val errorDescription: StringVO,
                val showWithDelay: Boolean
        ) : Input()
    }

    /**
     * Unlike BetFailure, errorDescription here may be null, so a consumer must handle the case
     * with no error text.
     */
    data class InputAndSubmitDisallowed(
            val buttonText: StringVO,
            val errorDescription: StringVO?
    ) : BetInputStateVO()

    data class ActionRequired(
            val action: BetAction,
            val buttonText: StringVO,
            val errorDescription: StringVO?
    ) : BetInputStateVO()

    /**
     * Data-free states are singletons, so their equality checks compare one shared instance.
     */
    object BetInProgress : BetInputStateVO()

    object BetSuccess : BetInputStateVO()

    data class BetFailure(
            val errorDescription: StringVO
    ) : BetInputStateVO()
}
