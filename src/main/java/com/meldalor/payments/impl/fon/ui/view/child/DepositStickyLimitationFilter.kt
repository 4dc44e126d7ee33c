/*
 * Predicate that is true only for a limitation whose target is DEPOSIT_STICKY. A null limitation
 * gives false, because the safe call yields null.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionTarget

internal object DepositStickyLimitationFilter : Function1<LimitationVO<*, *>?, Boolean> {
    override fun invoke(vo: LimitationVO<*, *>?): Boolean =
        vo?.target == RestrictionTarget.DEPOSIT_STICKY
}
