/*
 * Predicate over a limitation that adds no logic of its own, returning whatever the injected
 * LimitationsUtil's bottom-sticky check returns.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class ResponsibleGamingFragmentInitRestrictionWidget1(
    private val limitationsUtil: LimitationsUtil
) : (LimitationVO<*, *>) -> Boolean {

    override fun invoke(limitation: LimitationVO<*, *>): Boolean {
        return limitationsUtil.isLimitationShownInBottomSticky(limitation)
    }
}
