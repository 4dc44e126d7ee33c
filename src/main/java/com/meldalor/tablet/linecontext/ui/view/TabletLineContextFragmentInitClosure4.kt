/*
 * Wraps LimitationsUtil as a plain function, so a LimitationVO filter delegates to its
 * isLimitationShownForBetting check.
 */
package com.meldalor.tablet.linecontext.ui.view

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO

internal class TabletLineContextFragmentInitClosure4(private val util: LimitationsUtil) : (LimitationVO) -> Boolean {
    override fun invoke(limitation: LimitationVO): Boolean = util.isLimitationShownForBetting(limitation)
}
