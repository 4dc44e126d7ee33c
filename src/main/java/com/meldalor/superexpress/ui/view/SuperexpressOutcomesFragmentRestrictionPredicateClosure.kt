/*
 * Wraps LimitationsUtil as a plain predicate over LimitationVO, true when
 * isLimitationShownForBetting reports the limitation as shown for betting.
 */
package com.meldalor.superexpress.ui.view

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO

internal class SuperexpressOutcomesFragmentRestrictionPredicateClosure(
    private val util: LimitationsUtil
) : (LimitationVO) -> Boolean {

    override fun invoke(vo: LimitationVO): Boolean = util.isLimitationShownForBetting(vo)
}
