/*
 * Maps an EventDataBundle to a FallibleInstance holding only its main event, taken from
 * eventData.mainEvent; the rest of the bundle is not used.
 */
package com.solrerix.bets.impl.ui.viewmodel

import com.solrerix.domain.event.model.EventData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.event.api.domain.model.EventDataBundle

internal object EventToFallibleMapper : (EventDataBundle) -> FallibleInstance<EventData> {
	override fun invoke(it: EventDataBundle): FallibleInstance<EventData> = it.eventData.mainEvent.asFallibleInstance()
}
