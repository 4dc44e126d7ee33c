/*
 * Handles a bet submitted from the keyboard: the stake goes to BetToto analytics on a background
 * thread, while the same DTO goes straight to the view model's placeBet.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.dto.KeyboardBetDetailsDTO

import org.jetbrains.anko.doAsync

internal class SuperexpressFragmentSetupObserversClosure14(private val fragment: SuperexpressFragment)
    : (KeyboardBetDetailsDTO) -> Unit {

    override fun invoke(dto: KeyboardBetDetailsDTO) {
        fragment.doAsync {
            // Only a RegularBet fits this cast; any other subtype throws on the background thread.
            fragment.analyticsController.postQueueEvent(
                    IAnalyticController.QueueEvent.Event(
                            IAnalyticController.GroupName.BetToto,
                            IAnalyticController.BetTotoGroup.Fields.VALUE.key,
                            (dto as KeyboardBetDetailsDTO.RegularBet).stake
                    )
            )
        }
        fragment.viewModel.placeBet(dto)
    }

}
