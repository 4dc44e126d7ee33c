/*
 * When run, passes a SelectMarket UI event's discipline and market ids to
 * interaction.selectMarket; the casts require uiEvent to be a SelectMarket.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.event.InternalTopUIEvent
import io.reactivex.functions.Action

internal class TopUCInteractionHandleUiEventClosure3 internal constructor(
	private val interaction: TopUC.Interaction,
	private val uiEvent: InternalTopUIEvent,
) : Action {
	override fun run() {
		interaction.selectMarket(
			(uiEvent as InternalTopUIEvent.SelectMarket).disciplineID,
			(uiEvent as InternalTopUIEvent.SelectMarket).marketID
		)
	}
}
