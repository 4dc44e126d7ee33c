/*
 * Disables the HLS player through the translation agent on every emission, ignoring the boolean
 * value.
 */
package com.meldalor.event.domain.usecase

import io.reactivex.functions.Consumer

internal class EventHeaderUCInteractionClosure(private val interaction: EventHeaderUC.Interaction) : Consumer<Boolean> {

    override fun accept(isPiPMode: Boolean) {
        interaction.eventHeaderUC.translationAgent.toggleHlsPlayer(enabled = false)
    }
}
