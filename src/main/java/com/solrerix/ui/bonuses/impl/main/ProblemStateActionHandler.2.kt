package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.BonusesProblemStateAction

internal class ProblemStateActionHandler(
    private val viewModel: BonusesViewModel,
    private val action: BonusesProblemStateAction
) {
    suspend fun run() {
        // Only info and retry actions do anything; any other action is ignored.
        when(action){
            BonusesProblemStateAction.ACTION_BONUSES_INFO -> viewModel.openHelpCenter()
            // Sending on the update trigger suspends until the channel accepts it.
            BonusesProblemStateAction.ACTION_RETRY -> viewModel.updateTrigger.send(Unit)
            else -> Unit
        }
    }
}
