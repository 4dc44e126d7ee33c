/*
 * Predicates that sort a limitation by its target, so callers can pick the limitations meant for
 * the drawer, betting, deposit or withdrawal.
 */
package com.meldalor.restriction.domain.usecase.util

import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionTarget

object LimitationsUtil {

    fun isLimitationShownInDrawer(
        limitation: LimitationVO
    ): Boolean {
        return limitation.target == RestrictionTarget.DRAWER
    }

    fun isLimitationShownForBetting(
        limitation: LimitationVO
    ): Boolean {
        return limitation.target == RestrictionTarget.BET
    }

    /**
     * Deposit covers both the transient and the sticky target; any other target, including a
     * withdrawal one, yields false.
     */
    fun isLimitationShownForDeposit(
        limitation: LimitationVO
    ): Boolean {
        return limitation.target == RestrictionTarget.DEPOSIT_TRANSIENT
                || limitation.target == RestrictionTarget.DEPOSIT_STICKY
    }

    /**
     * Same pairing as for deposit, applied to the two withdrawal targets.
     */
    fun isLimitationShownForWithdrawal(
        limitation: LimitationVO
    ): Boolean {
        return limitation.target == RestrictionTarget.WITHDRAWAL_TRANSIENT
                || limitation.target == RestrictionTarget.WITHDRAWAL_STICKY
    }
}
