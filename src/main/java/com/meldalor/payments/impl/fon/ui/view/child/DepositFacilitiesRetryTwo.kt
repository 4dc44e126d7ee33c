/*
 * Second callback of the same shape that passes the given problem state to the fragment's
 * onRetryCallback.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.core.api.ui.vo.ProblemStateVO

internal class DepositFacilitiesRetryTwo(
    private val fragment: DepositFragment
) : Function1<ProblemStateVO, Unit> {
    override fun invoke(p1: ProblemStateVO) {
        fragment.onRetryCallback(p1)
    }
}
