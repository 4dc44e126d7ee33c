/*
 * Models every state of a bet stake input as one sealed hierarchy of view objects, so a `when`
 * over it can be exhaustive without an else branch. Input states carry the editable stake with
 * currency, fraction size, limits and tax info. The other subclasses cover blocked input, a
 * required action, a bet in progress, outcomes, and limit or funds errors.
 */
package com.meldalor.betting.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.BetAction
import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO
import java.math.BigDecimal

sealed class BetInputStateVO : IViewObject {

    /**
     * Both Input variants implement the same seven abstract fields, so code can read stake,
     * currency or limits without checking which variant it holds; only Erroneous adds error text
     * and the delay flag.
     */
    sealed class Input : BetInputStateVO() {
        abstract val fracSize: Int
        abstract val currency: ICurrency
        /**
         * The stake is nullable, so every reader of an Input state must handle a null stake.
         */
        abstract val stake: BigDecimal?
        abstract val potentialWinAmount: IStringVO?
        abstract val betInputSource: BetInputSource
        abstract val limits: IStringVO?
        abstract val useBettingTermsV2: Boolean

        data class Normal(
            override val fracSize: Int,
            override val currency: ICurrency,
            override val stake: BigDecimal?,
            override val potentialWinAmount: IStringVO?,
            override val betInputSource: BetInputSource,
            override val limits: IStringVO?,
            override val useBettingTermsV2: Boolean,
            val taxInfoVO: BetTaxInfoVO
        ) : Input()

        data class Erroneous(
            override val fracSize: Int,
            override val currency: ICurrency,
            override val stake: BigDecimal?,
            override val potentialWinAmount: IStringVO?,
            override val betInputSource: BetInputSource,
            override val limits: IStringVO?,
            override val useBettingTermsV2: Boolean,
            val errorDescription: IStringVO?,
            val showWithDelay: Boolean,
            val taxInfoVO: BetTaxInfoVO
        ) : Input()
    }
    
    /**
     * Unlike Input, this state holds no stake or currency, only button text and an optional error.
     */
    data class InputAndSubmitDisallowed(
        val buttonText: IStringVO,
        val errorDescription: IStringVO?,
    ) : BetInputStateVO()
    
    /**
     * Pairs a BetAction with its button text and an optional error.
     */
    data class ActionRequired(
        val action: BetAction,
        val buttonText: IStringVO,
        val errorDescription: IStringVO?,
    ) : BetInputStateVO()

    data class BetInProgress(
        val betDelayMillis: Long?,
    ) : BetInputStateVO()

    data class BetSuccess(
        val isFastBet: Boolean,
        val useBettingTermsV2: Boolean
    ) : BetInputStateVO()

    /**
     * errorCode defaults to null and comes before a parameter with no default, so a caller that
     * omits errorCode must pass useBettingTermsV2 by name.
     */
    data class BetFailure(
        val errorDescription: IStringVO,
        val errorCode: Int? = null,
        val useBettingTermsV2: Boolean,
    ) : BetInputStateVO()

    data class BetError(
        val title: IStringVO,
        val description: IStringVO,
    ) : BetInputStateVO()

    /**
     * Both subclasses must supply a non-null errorDescription; only the minimum case carries a
     * limit value, typed as Double rather than the BigDecimal used for stake.
     */
    sealed class StakeOutOfLimits : BetInputStateVO() {
        abstract val errorDescription: IStringVO

        data class BetLessThanMinLimit(
            val minStake: Double,
            override val errorDescription: IStringVO
        ) : StakeOutOfLimits()

        data class BetOverThanMaxLimit(
            override val errorDescription: IStringVO
        ) : StakeOutOfLimits()
    }

    data class InsufficientFunds(
        val errorTitle: IStringVO,
        val errorDescription: IStringVO,
    ) : BetInputStateVO()
}
