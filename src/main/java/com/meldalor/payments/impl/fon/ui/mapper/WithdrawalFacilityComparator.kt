/*
 * Orders withdrawal facilities by isInactive; false sorts before true, so inactive ones go last.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.meldalor.payments.commons.domain.model.WithdrawalFacility

class WithdrawalFacilityComparator : Comparator<WithdrawalFacility> {
    override fun compare(a: WithdrawalFacility, b: WithdrawalFacility) =
            compareValues(a.isInactive, b.isInactive)
}
