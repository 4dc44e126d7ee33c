/*
 * Decides whether a limitation is shown on the withdrawal screen by deferring entirely to
 * LimitationsUtil.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO

internal class WithdrawalFragmentRestrictionPredicateClosure(private val util: LimitationsUtil) :
  (LimitationVO) -> Boolean {

  override fun invoke(limitation: LimitationVO) =
    util.isLimitationShownForWithdrawal(limitation)
}
