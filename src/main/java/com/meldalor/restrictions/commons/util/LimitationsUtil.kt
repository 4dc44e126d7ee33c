/*
 * Sorts a limitation into the screen areas where it appears by comparing its target with
 * RestrictionTarget values. Each check is a plain equality test, and the sets overlap. A
 * BOTTOM_STICKY target counts for betting as well as for the bottom sticky area.
 */
package com.meldalor.restrictions.commons.util

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionTarget

object LimitationsUtil {

    fun isLimitationShownInDrawer(limitation: LimitationVO<*,*>): Boolean =
        limitation.target == RestrictionTarget.DRAWER

    /**
     * BOTTOM_STICKY is accepted here too, so a bottom sticky limitation returns true from both
     * this check and isLimitationShownInBottomSticky.
     */
    fun isLimitationShownForBetting(limitation: LimitationVO<*,*>): Boolean =
        limitation.target == RestrictionTarget.BET || limitation.target == RestrictionTarget.BOTTOM_STICKY

    fun isLimitationShownForDeposit(limitation: LimitationVO<*,*>): Boolean =
        limitation.target == RestrictionTarget.DEPOSIT_TRANSIENT || limitation.target == RestrictionTarget.DEPOSIT_STICKY

    fun isLimitationShownForWithdrawal(limitation: LimitationVO<*,*>): Boolean =
        limitation.target == RestrictionTarget.WITHDRAWAL_TRANSIENT || limitation.target == RestrictionTarget.WITHDRAWAL_STICKY

    fun isLimitationShownInBottomSticky(limitation: LimitationVO<*,*>): Boolean =
        limitation.target == RestrictionTarget.BOTTOM_STICKY
}
