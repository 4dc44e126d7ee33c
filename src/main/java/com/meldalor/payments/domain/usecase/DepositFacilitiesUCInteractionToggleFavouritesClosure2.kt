package com.meldalor.payments.domain.usecase

import io.reactivex.functions.Action

// Clears the in-progress mark of a facility once its favourite state toggle has finished.
internal class DepositFacilitiesUCInteractionToggleFavouritesClosure2(
    private val interaction: DepositFacilitiesUC.Interaction,
    private val id: String
) : Action {
    override fun run() {
        // Removing an id that is absent leaves the set unchanged. The set is still re-emitted.
        interaction.facilitiesUC.facilitiesWithFavStateSwitchingInProgress.remove(id)
        // The same mutable set instance is pushed again, so observers see the updated contents.
        interaction.facilitiesUC.rxFacilitiesWithFavStateSwitchingInProgress.accept(interaction.facilitiesUC.facilitiesWithFavStateSwitchingInProgress)
    }
}
