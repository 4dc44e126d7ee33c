/*
 * Orders deposit facilities by isInactive; false sorts before true, so inactive ones go last.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.meldalor.payments.commons.domain.model.DepositFacility

class DepositFacilityComparator : Comparator<DepositFacility> {
    override fun compare(a: DepositFacility, b: DepositFacility) =
            compareValues(a.isInactive, b.isInactive)
}
