/*
 * Predicate that is true only when a limitation targets WITHDRAWAL_STICKY
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionTarget

private object StickyLimitationMatcher : (LimitationVO<*, *>?) -> Boolean by {
    /**
     * A null limitation gives null here, which never equals the enum, so it yields false
     */
    it?.target == RestrictionTarget.WITHDRAWAL_STICKY
}
