/*
 * Wraps LimitationsUtil as a predicate, so a LimitationVO passes only when
 * isLimitationShownForBetting returns true for it.
 */
package com.meldalor.superexpress.ui.view

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO

internal class SuperexpressHistoryFragmentRestrictionViewRestrictionPredicateClosure(private val util: LimitationsUtil) : (LimitationVO) -> Boolean {

    override fun invoke(p1: LimitationVO): Boolean = util.isLimitationShownForBetting(p1)
}
