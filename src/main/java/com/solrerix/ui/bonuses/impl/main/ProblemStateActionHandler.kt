/*
 * Connects problem-state button clicks to the view model, and its companion turns a resolved
 * action into the matching view model call. The click side casts the widget tag with as?, so a tag
 * of any other type reaches onProblemStateAction as null.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.BonusesProblemStateAction
import com.meldalor.core.uikit.widgets.problemstate.ProblemStateVO

internal class ProblemStateActionHandler(private val fragment: BonusesFragment) : (ProblemStateVO) -> Unit by {
    fragment.viewModel.onProblemStateAction(it.tag as? BonusesProblemStateAction)
} {
    companion object {
        /**
         * Because run is suspend, it must be called from a coroutine; the info action opens the
         * help center, and retry sends Unit on updateTrigger.
         */
        suspend fun run(viewModel: BonusesViewModel, action: BonusesProblemStateAction) {
            when (action) {
                BonusesProblemStateAction.ACTION_BONUSES_INFO -> viewModel.openHelpCenter()
                BonusesProblemStateAction.ACTION_RETRY -> viewModel.updateTrigger.send(Unit)
            }
        }
    }
}
