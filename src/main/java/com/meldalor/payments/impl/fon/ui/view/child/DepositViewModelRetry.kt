/*
 * Retry callback that ignores the problem state and asks the fragment's view model to request
 * facilities again.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.core.api.ui.vo.ProblemStateVO

internal class DepositViewModelRetry(
    private val fragment: DepositFragment
) : Function1<ProblemStateVO, Unit> {
    override fun invoke(p1: ProblemStateVO) {
        fragment.viewModel.requestFacilities()
    }
}
