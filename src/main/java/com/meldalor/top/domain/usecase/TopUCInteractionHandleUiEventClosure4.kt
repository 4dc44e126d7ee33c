/*
 * When run, passes a SelectTournament UI event's discipline and tournament ids to
 * interaction.selectTournament; the casts require uiEvent to be a SelectTournament.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.event.InternalTopUIEvent
import io.reactivex.functions.Action

internal class TopUCInteractionHandleUiEventClosure4 internal constructor(
	private val interaction: TopUC.Interaction,
	private val uiEvent: InternalTopUIEvent,
) : Action {
	override fun run() {
		interaction.selectTournament(
			(uiEvent as InternalTopUIEvent.SelectTournament).disciplineID,
			(uiEvent as InternalTopUIEvent.SelectTournament).tournamentID
		)
	}
}
