/*
 * A predicate over a single limitation that leaves the decision entirely to the injected
 * LimitationsUtil, which reports whether it is shown in the bottom sticky.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class SessionLimitsRestrictionFilter(
    private val limitationsUtil: LimitationsUtil
) : (LimitationVO<*, *>) -> Boolean {

    /**
     * The parameter is non-null, so any nulls must be filtered out before this runs.
     */
    override fun invoke(limitation: LimitationVO<*, *>): Boolean =
        limitationsUtil.isLimitationShownInBottomSticky(limitation)
}
