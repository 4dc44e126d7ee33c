/*
 * When run, forwards a SelectQuote UI event's event, subevent and quote ids plus its flex
 * parameter to outer.pickQuote; uiEvent must be a SelectQuote or the cast throws.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.event.InternalTopUIEvent
import io.reactivex.functions.Action

internal class TopUCInteractionHandleUiEventClosure2 internal constructor(
	private val interaction: TopUC.Interaction,
	private val uiEvent: InternalTopUIEvent,
) : Action {
	override fun run() {
		interaction.outer.pickQuote(
			(uiEvent as InternalTopUIEvent.SelectQuote).eventID,
			(uiEvent as InternalTopUIEvent.SelectQuote).subeventID,
			(uiEvent as InternalTopUIEvent.SelectQuote).quoteID,
			(uiEvent as InternalTopUIEvent.SelectQuote).flexParam
		)
	}
}
