/*
 * Pulls the main event out of an event data bundle and wraps it with asFallibleInstance. As a
 * singleton Function1 it can be passed anywhere such a mapper is expected, without creating
 * instances.
 */
package com.meldalor.operations.impl.ui.viewmodel

import com.solrerix.domain.event.model.EventData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.event.api.domain.model.EventDataBundle

internal object EventDataToFallible : Function1<EventDataBundle, FallibleInstance<EventData>> {
    override fun invoke(it: EventDataBundle) = it.eventData.mainEvent.asFallibleInstance()
}
