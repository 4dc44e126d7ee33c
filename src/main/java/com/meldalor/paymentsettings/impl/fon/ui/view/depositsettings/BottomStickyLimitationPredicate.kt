/*
 * Wraps LimitationsUtil.isLimitationShownInBottomSticky as a one-argument function, so any code
 * taking a predicate can test a LimitationVO with it.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

internal class BottomStickyLimitationPredicate(private val util: LimitationsUtil) : (LimitationVO<*, *>) -> Boolean {

    override fun invoke(p1: LimitationVO<*, *>): Boolean {
        return util.isLimitationShownInBottomSticky(p1)
    }
}
