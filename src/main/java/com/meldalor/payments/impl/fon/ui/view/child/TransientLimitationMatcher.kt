/*
 * Predicate that is true only when a limitation targets WITHDRAWAL_TRANSIENT
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionTarget

private object TransientLimitationMatcher : (LimitationVO<*, *>?) -> Boolean by {
    /**
     * The safe call turns a null limitation into null, so the comparison is false
     */
    it?.target == RestrictionTarget.WITHDRAWAL_TRANSIENT
}
