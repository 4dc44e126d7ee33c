/*
 * Opens the event named by an OpenEvent UI event through outer.pickEvent; uiEvent must be an
 * OpenEvent or the cast throws ClassCastException.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.event.InternalTopUIEvent
import io.reactivex.functions.Action

internal class TopUCInteractionHandleUiEventClosure internal constructor(
	private val interaction: TopUC.Interaction,
	private val uiEvent: InternalTopUIEvent,
) : Action {
	override fun run() {
		interaction.outer.pickEvent((uiEvent as InternalTopUIEvent.OpenEvent).eventID)
	}
}
