/*
 * Adapts isLimitationShownForWithdrawal into a predicate over non-null limitations, bound to the
 * given LimitationsUtil instance when constructed
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

private class WithdrawalShownLimitationFunction(
    private val receiver: LimitationsUtil
) : (LimitationVO<*, *>) -> Boolean by receiver::isLimitationShownForWithdrawal
