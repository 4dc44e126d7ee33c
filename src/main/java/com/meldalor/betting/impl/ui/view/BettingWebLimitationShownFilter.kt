/*
 * Limitation predicate that passes each limitation straight to
 * LimitationsUtil.isLimitationShownForBetting and returns its answer, so the rule for what is
 * shown lives in the injected util.
 */
package com.meldalor.betting.impl.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

/**
 * [(LimitationVO<*, *>) -> Boolean] implementation
 */
private class BettingWebLimitationShownFilter(
    private val limitationsUtil: LimitationsUtil
) : (LimitationVO<*, *>) -> Boolean {

    override fun invoke(limitation: LimitationVO<*, *>): Boolean =
        limitationsUtil.isLimitationShownForBetting(limitation)
}
