/*
 * Predicate for filtering limitations that hands the whole decision to LimitationsUtil, keeping
 * only those it marks as shown for deposit.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO

internal class DepositFragmentRestrictionPredicateClosure(
        private val util: LimitationsUtil
) : Function1<LimitationVO, Boolean> {

    override fun invoke(limitation: LimitationVO): Boolean {
        return util.isLimitationShownForDeposit(limitation)
    }

}
