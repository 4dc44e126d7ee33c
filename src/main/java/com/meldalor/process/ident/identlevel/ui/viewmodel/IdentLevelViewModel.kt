/*
 * Turns the level screen's user choices into routing events and hands each one to the injected
 * router, keeping no state of its own. proceedToIdent wraps the chosen level in a PickIdentLevel
 * event and the non-Russian path sends a fixed helper event.
 */
package com.meldalor.process.ident.identlevel.ui.viewmodel

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identlevel.ui.data.IdentLevelPayload
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

class IdentLevelViewModel(
    rx: RxEnvironment,
    payload: IdentLevelPayload,
    private val router: IIdentRouterEventProducer
) : BaseViewModelOld(rx), IIdentLevelViewModel, IIdentRouterEventProducer {
    override fun proceedToIdent(level: IdentLevel) {
        router.acceptRoutingEvent(IdentRoutingEvent.PickIdentLevel(level, false))
    }

    override fun proceedToNonRussianCitizenIdent() {
        router.acceptRoutingEvent(IdentRoutingEvent.ShowIdentMethodHelperForNonRussianCitizen)
    }

    /**
     * Passes any event through unchanged, so callers can use this view model as a router
     * themselves.
     */
    override fun acceptRoutingEvent(event: IdentRoutingEvent) {
        router.acceptRoutingEvent(event)
    }
}
