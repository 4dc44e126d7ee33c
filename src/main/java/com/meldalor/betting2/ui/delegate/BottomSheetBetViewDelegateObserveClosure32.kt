/*
 * Exposes LimitationsUtil as a predicate over LimitationVO, where invoke returns true exactly when
 * isLimitationShownForBetting does for that limitation.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO

/**
 * Bound reference to [LimitationsUtil.isLimitationShownForBetting].
 */
internal class BottomSheetBetViewDelegateObserveClosure32(
    private val util: LimitationsUtil
) : (LimitationVO) -> Boolean {
    override fun invoke(limitation: LimitationVO) =
        util.isLimitationShownForBetting(limitation)
}
