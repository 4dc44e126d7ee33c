/*
 * Ignores the ProblemStateVO it receives and calls retryLoading on the fragment's viewModel, cast
 * to IWorldCupWorldCupViewModel at each invocation.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.meldalor.core.api.ui.vo.ProblemStateVO

internal class RetryLoadingAction(
    private val fragment: WorldCupFragment
) : (ProblemStateVO) -> Unit {
    override fun invoke(problemState: ProblemStateVO) {
        (fragment.viewModel as IWorldCupWorldCupViewModel).retryLoading()
    }
}
