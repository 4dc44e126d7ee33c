/*
 * Action that clears the interaction's stored bet disposable by setting it to null when run.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import io.reactivex.functions.Action

internal class SuperexpressBetUCInteractionPlaceBetClosure3(
    private val interaction: SuperexpressBetUC.Interaction
) : Action {
    override fun run() {
        interaction.betDisposable = null
    }
}
