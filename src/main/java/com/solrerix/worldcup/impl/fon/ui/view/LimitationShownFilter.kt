/*
 * Serves as a predicate over LimitationVO values, returning exactly what
 * LimitationsUtil.isLimitationShownForBetting reports for each value.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class LimitationShownFilter(
    private val receiver: LimitationsUtil
) : (LimitationVO<*, *>) -> Boolean {
    override fun invoke(p1: LimitationVO<*, *>): Boolean = receiver.isLimitationShownForBetting(p1)
}
