/*
 * Picks one of two restriction lists, which are combined here as three inputs into one.
 */
package com.meldalor.restriction.domain.controller

import com.meldalor.data.dto.Restriction
import io.reactivex.functions.Function3

internal object RestrictionsControllerCreateRestrictionsObservableClosure : Function3<Boolean, List<Restriction>, List<Restriction>, List<Restriction>> {
    override fun apply(
            isDev: Boolean,
            testRestrictions: List<Restriction>,
            actualRestrictions: List<Restriction>
    ): List<Restriction> {
        // The test list wins only in dev mode and only when it is non-empty; otherwise the actual
        // list is returned.
        return if (isDev && testRestrictions.isNotEmpty()) {
            testRestrictions
        } else {
            actualRestrictions
        }
    }
}
