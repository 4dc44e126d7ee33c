package com.meldalor.betting.domain.usecase.betplace.singlebet

import io.reactivex.functions.Action

internal class SingleBetUCInteractionTerminatePlaceBetProcessClosure(private val interaction: SingleBetUC.Interaction) :
    Action {

    /**
     * Invoked from a reactive chain that cannot reach the superclass method directly.
     */
    override fun run() {
        // Runs the inherited implementation, not the Interaction's override.
        interaction.terminatePlaceBetProcessBase()
    }
}
