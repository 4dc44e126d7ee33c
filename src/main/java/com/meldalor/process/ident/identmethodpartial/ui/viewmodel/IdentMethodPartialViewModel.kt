/*
 * Turns each user choice on the identification-method screen into an IdentRoutingEvent sent to the
 * injected router. It implements IIdentRouterEventProducer by delegating to that same router, so
 * events go in and come out through one object. The payload is read only at construction, and no
 * other state is held here.
 */
package com.meldalor.process.ident.identmethodpartial.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identmethodpartial.ui.data.IdentMethodPartialPayload
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

internal class IdentMethodPartialViewModel(
    rx: RxEnvironment,
    payload: IdentMethodPartialPayload,
    private val router: IIdentRouter
) : BaseViewModelOld(rx),
    IIdentMethodPartialViewModel,
    IIdentRouterEventProducer by router {
    /**
     * Seeded from the payload and never reassigned in this class, so it reflects only how the
     * screen was opened.
     */
    override val shouldShowPostSignUpWidgets = MutableLiveData(payload.isTriggeredBySignUpCompletion)

    override fun showScreenByType(type: String) {
        router.acceptRoutingEvent(
            IdentRoutingEvent.ShowScreenByTypeFromText(type)
        )
    }

    /**
     * devPrototypeValue is passed through unchanged next to the chosen method; it is null unless a
     * caller supplies one.
     */
    override fun proceedToGosuslugiIdent(devPrototypeValue: Int?) {
        router.acceptRoutingEvent(
            IdentRoutingEvent.PickIdentMethod( IdentMethod.GOSUSLUGI, devPrototypeValue)
        )
    }

    override fun proceedToSimpleIdent(devPrototypeValue: Int?) {
        router.acceptRoutingEvent(
            IdentRoutingEvent.PickIdentMethod( IdentMethod.SIMPLE, devPrototypeValue)
        )
    }

    override fun proceedToNonRussianCitizenIdent() {
        router.acceptRoutingEvent(
            IdentRoutingEvent.ShowIdentMethodHelperForNonRussianCitizen
        )
    }
}
