/*
 * Picks the main event handler from a resource of handler lists and the current view state. The
 * returned optional is empty whenever the view is hidden.
 */
package com.meldalor.event.tablet.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.domain.usecase.internal.FloatingEventUcUtil
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

internal object FloatingEventUCRxOptMainEventHandlerClosure2
    : Function<Pair<Resource<List<EventHandler>>, FloatingEventViewState>, Optional<EventHandler>> {

    override fun apply(pair: Pair<Resource<List<EventHandler>>, FloatingEventViewState>): Optional<EventHandler> {
        val (resource, state) = pair
        // This when is used as a value and has no else branch, so any new view state subtype needs
        // its own branch here.
        return when (state) {
            is FloatingEventViewState.Windowed -> FloatingEventUcUtil.getMainEventHandler(resource, state)
            is FloatingEventViewState.Hidden -> None
        }
    }

}
