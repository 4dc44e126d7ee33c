package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.BonusesProblemStateAction
import com.meldalor.core.uikit.widgets.problemstate.ProblemStateVO

/**
 * A tag that is not a BonusesProblemStateAction reaches the view model as null.
 */
internal class ProblemStateActionHandler(private val fragment: BonusesFragment) : (ProblemStateVO) -> Unit by {
    fragment.viewModel.onProblemStateAction(it.tag as? BonusesProblemStateAction)
}
