/*
 * Turns a problem-state action tap into a view model call, using the action object stored in the
 * model's tag.
 */
package com.solrerix.bets.impl.ui.view

import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryViewModel
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.operations.impl.ui.data.ProfileProblemStateAction

internal class ProblemStateActionHandler(private val owner: BettingHistoryFragment) : (ProblemStateVO) -> Unit {
    override fun invoke(model: ProblemStateVO) {
        // A tag that is null or not a ProfileProblemStateAction is ignored without error.
        val action = model.tag as? ProfileProblemStateAction
        if (action != null) {
            (owner.viewModel as IBettingHistoryViewModel).onProblemStateAction(action)
        }
    }
}
