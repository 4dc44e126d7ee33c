/*
 * Switches playback into picture-in-picture: it stops the HLS player, enables PiP for
 * eventHeaderUC's event id, then publishes a payload built from the lineup's main event.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.ui.data.PictureInPicturePayload

import io.reactivex.functions.Consumer

internal class EventHeaderUCInteractionClosure8(private val interaction: EventHeaderUC.Interaction) : Consumer<LineupData> {

    override fun accept(data: LineupData) {
        interaction.eventHeaderUC.translationAgent.toggleHlsPlayer(enabled = false)

        interaction.eventHeaderUC.pipController.enablePiPMode(interaction.eventHeaderUC.eventId)

        with(data.mainEvent) {

            // The payload takes its ids from the lineup's main event, not from
            // eventHeaderUC.eventId.
            interaction.openTranslationInPipModeEvent.value = PictureInPicturePayload(eventId, disciplineId, translationInfo.streamProviderIds)
        }
    }
}
