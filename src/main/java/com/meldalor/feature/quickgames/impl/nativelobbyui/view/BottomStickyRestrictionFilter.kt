/*
 * A predicate over limitations with any type arguments that keeps only those whose target equals
 * RestrictionTarget.BOTTOM_STICKY; every other target yields false.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionTarget

internal object BottomStickyRestrictionFilter : (LimitationVO<*, *>) -> Boolean {

    override fun invoke(restriction: LimitationVO<*, *>): Boolean {
        return restriction.target == RestrictionTarget.BOTTOM_STICKY
    }

}
