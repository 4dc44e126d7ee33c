/*
 * Predicate over limitations that defers entirely to LimitationsUtil.isLimitationShownForBetting,
 * so the injected utility decides which limitations pass.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

class LimitationShownFilter(
        private val limitationsUtil: LimitationsUtil
) : (LimitationVO<*, *>) -> Boolean {
    override fun invoke(p1: LimitationVO<*, *>): Boolean {
        return limitationsUtil.isLimitationShownForBetting(p1)
    }

}
