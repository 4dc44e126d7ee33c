/*
 * Defines the closed set of navigation events for the identification flow, each either a
 * payload-free singleton or a data class that carries the values its handler needs.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.ui.data.IdentPayload

/**
 * Because the class is sealed, a `when` over these events can be exhaustive without an else
 * branch, so adding a subclass makes every exhaustive `when` fail to compile until it handles the
 * new case.
 */
sealed class IdentRoutingEvent {
    object BackPressed : IdentRoutingEvent()
    data class Initialize(val payload: IdentPayload) : IdentRoutingEvent()
    /**
     * devPrototypeValue is nullable, so handlers must cope with its absence.
     */
    data class PickIdentMethod(val method: IdentMethod, val devPrototypeValue: Int?) : IdentRoutingEvent()
    data class PickIdentLevel(val level: IdentLevel, val calledFromDialog: Boolean) : IdentRoutingEvent()
    data class ShowIdentMethodHelp(val isForForeigner: Boolean, val method: IdentMethod) : IdentRoutingEvent()
    /**
     * The screen type arrives as a raw String rather than a typed value, so any text can be passed
     * here.
     */
    data class ShowScreenByTypeFromText(val type: String) : IdentRoutingEvent()
    data class RedirectToQiwiIdent(val processId: String) : IdentRoutingEvent()

    data class ShowPassportDataInput(val payload: PassportDataPayload) : IdentRoutingEvent()
    /**
     * Data-free events are objects, so one shared instance represents each and equality is by
     * identity.
     */
    object ReturnFromGosuslugiProcess : IdentRoutingEvent()
    object ReturnFromPassportDataCompletionProcess : IdentRoutingEvent()

    object AcknowledgePendingIdent : IdentRoutingEvent()
    object AcknowledgeIdentCompletion : IdentRoutingEvent()
    object DismissIdentCompletion : IdentRoutingEvent()

    object IdentProcessRejected : IdentRoutingEvent()
    object CancelIdentProcess : IdentRoutingEvent()
    object ShowHowToKnowYourInnHelp : IdentRoutingEvent()
    object ShowIdentMethodHelperForNonRussianCitizen : IdentRoutingEvent()
}
