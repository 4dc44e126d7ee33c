/*
 * A predicate that accepts a limitation only when its target equals
 * RestrictionTarget.BOTTOM_STICKY.
 */
package com.solrerix.ui.bonuses.impl.main

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionTarget

object BottomStickyFilter : (LimitationVO<*, *>) -> Boolean by { limitationObject ->
    limitationObject.target == RestrictionTarget.BOTTOM_STICKY
}
