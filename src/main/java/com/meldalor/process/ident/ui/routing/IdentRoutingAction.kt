/*
 * Defines the closed set of navigation commands for the identification flow, so a handler can
 * match them exhaustively with `when`. Each data class carries the single payload or few values
 * its target needs. The objects carry no data at all. Data classes compare by their properties, so
 * two commands with equal payloads are equal.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.process.core.ui.data.TypedScreen
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.process.ident.identlevel.ui.data.IdentLevelPayload
import com.meldalor.process.ident.identmethodfull.ui.data.IdentMethodFullPayload
import com.meldalor.process.ident.identmethodpartial.ui.data.IdentMethodPartialPayload
import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentPayload
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentPayload
import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentPayload
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentPayload

/**
 * Because the class is sealed, adding a subclass makes every exhaustive `when` over this type fail
 * to compile until the new case is handled.
 */
sealed class IdentRoutingAction {
    data class OpenIdentMethodPartial(val payload: IdentMethodPartialPayload) : IdentRoutingAction()
    data class OpenIdentMethodFull(val payload: IdentMethodFullPayload) : IdentRoutingAction()

    /**
     * Unlike most commands here, this one takes two bare values instead of a payload type, so a
     * handler gets both the method and the foreigner flag.
     */
    data class ShowIdentMethodHelp(
        val isForForeigner: Boolean,
        val method: IdentMethod,
    ) : IdentRoutingAction()

    object ShowHowToKnowYourInnHelp : IdentRoutingAction()
    /**
     * Holds a `TypedScreen` rather than an ident payload, so the destination is given by that
     * value and not fixed by the command type.
     */
    data class ShowScreenByTypeFromText(val screen: TypedScreen) : IdentRoutingAction()

    data class OpenIdentLevel(val payload: IdentLevelPayload) : IdentRoutingAction()
    data class ShowIdentLevelLimitations(
        val payload: IdentLevelLimitationsState,
        val allowProceedingToIdent: Boolean
    ) : IdentRoutingAction()

    data class OpenCardIdent(
        val payload: CardIdentPayload,
    ) : IdentRoutingAction()

    data class OpenQiwiIdent(
        val payload: QiwiIdentPayload,
    ) : IdentRoutingAction()

    data class OpenGosuslugiIdent(
        val payload: GosuslugiIdentPayload,
    ) : IdentRoutingAction()

    data class OpenSimpleIdent(
        val payload: SimpleIdentPayload,
    ) : IdentRoutingAction()

    data class OpenRemoteIdent(
        val payload: RemoteIdentPayload,
    ) : IdentRoutingAction()

    data class OpenPassportDataCompletion(
        val payload: PassportDataCompletionPayload,
    ) : IdentRoutingAction()

    data class PassportDataInput(
        val payload: PassportDataPayload,
    ) : IdentRoutingAction()

    /**
     * Each parameterless command is an `object`, a single instance, so matching can use `is` or
     * equality interchangeably.
     */
    object UpdateSession : IdentRoutingAction()
    object ShowDeposit : IdentRoutingAction()
    object ShowMainScreen : IdentRoutingAction()
    object ClearHistory : IdentRoutingAction()
    /**
     * Pops the back stack as a separate case from `PopBackStackExternally` below, so a handler
     * must treat each one on its own.
     */
    object PopBackStackInternally : IdentRoutingAction()
    object PopBackStackExternally : IdentRoutingAction()
}
