/*
 * Turns two identity-widget actions into internal events for the restriction use case. Each event
 * carries the verification process status that the watcher holds at the moment of the call. When
 * the watcher has no status yet, the action is dropped and nothing reaches the use case. Both
 * methods are final, so subclasses only fix the generic types and supply the use case and watcher.
 */
package com.meldalor.restrictions.commons.ui.agent

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.ident.api.domain.IVerificationStatusDescription
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.restrictions.api.fon.domain.IRestrictionNavigationEvent
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.usecase.IRestrictionUC
import com.meldalor.restrictions.api.fon.ui.agent.IIdentStatusWidgetAgent

abstract class BaseIdentStatusWidgetAgent<
        VS : IVerificationStatus,
        VPS : IVerificationProcessStatus<VS>,
        RNE : IRestrictionNavigationEvent,
        VSD : IVerificationStatusDescription,
        >(
    private val restrictionUC: IRestrictionUC<VS, VPS, RNE>,
    private val verificationWatcher: IVerificationController.Watcher<VS, VPS>,
) : IIdentStatusWidgetAgent {

    final override fun openIdentLevelDescription() {
        // The status is read fresh on each call instead of being cached, so the event always
        // carries the watcher's latest value.
        val verificationProcessStatus = verificationWatcher.verificationProcessStatus
        // A null status means no event is sent, and the caller gets no signal that the tap was
        // ignored.
        if (verificationProcessStatus != null) {
            restrictionUC.acceptInternalEvent(
                InternalRestrictionUIEvent.OnShowInfoPressed(verificationProcessStatus)
            )
        }
    }

    final override fun openIdent() {
        val verificationProcessStatus = verificationWatcher.verificationProcessStatus
        // Same pattern as the description action, except the event here is OnOpenIdentPressed.
        if (verificationProcessStatus != null) {
            restrictionUC.acceptInternalEvent(
                InternalRestrictionUIEvent.OnOpenIdentPressed(verificationProcessStatus)
            )
        }
    }
}
