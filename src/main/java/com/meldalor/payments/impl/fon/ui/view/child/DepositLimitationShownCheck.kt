/*
 * Predicate that asks the held limitations utility whether the given limitation is shown for
 * deposit and returns that answer unchanged.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class DepositLimitationShownCheck(
    private val limitationsUtil: LimitationsUtil
) : Function1<LimitationVO<*, *>, Boolean> {
    override fun invoke(p1: LimitationVO<*, *>): Boolean =
        limitationsUtil.isLimitationShownForDeposit(p1)
}
