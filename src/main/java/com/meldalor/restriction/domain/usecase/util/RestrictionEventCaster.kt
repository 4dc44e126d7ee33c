/*
 * Translates internal restriction UI events into navigation events. For a restriction press or an
 * info press, the event's verification process status is turned into user verification info, and
 * that info picks the destination. Pending Qiwi, simple and Gosuslugi verifications go to their
 * own waiting screens whichever button was pressed. Not-pending and remote-planned states carry
 * the status to the ident screen on a restriction press and to the info screen on an info press. A
 * support action press always leads to the support screen.
 */
package com.meldalor.restriction.domain.usecase.util

import com.meldalor.restriction.domain.model.UserVerificationInfo
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent

class RestrictionEventCaster : IRestrictionEventCaster {

    override fun castToNavigationEvent(
        event: InternalRestrictionUIEvent
    ): RestrictionNavigationEvent {

        // Used as an expression without an else branch, so this when must cover every event
        // subtype. A new subtype stops compilation here until it is mapped.
        return when (event) {

            is InternalRestrictionUIEvent.OnRestrictionPressed -> {

                val processStatus: VerificationProcessStatus = event.processStatus

                // The inner when has no else either, so every UserVerificationInfo variant needs a
                // destination in both event branches.
                when (processStatus.createUserVerificationInfo()) {

                    is UserVerificationInfo.NotPending ->
                        RestrictionNavigationEvent.IdentScreen(processStatus)

                    is UserVerificationInfo.Pending.RemotePlanned ->
                        RestrictionNavigationEvent.IdentScreen(processStatus)

                    is UserVerificationInfo.Pending.QiwiPending ->
                        RestrictionNavigationEvent.QiwiVerificationWaitingScreen

                    is UserVerificationInfo.Pending.SimplePending ->
                        RestrictionNavigationEvent.SimpleVerificationWaitingScreen

                    is UserVerificationInfo.Pending.GosuslugiPending ->
                        RestrictionNavigationEvent.GosuslugiVerificationWaitingScreen
                }
            }

            is InternalRestrictionUIEvent.OnShowInfoPressed -> {

                val processStatus: VerificationProcessStatus = event.processStatus

                // Mirrors the restriction-press mapping, except that NotPending and RemotePlanned
                // open InfoScreen instead of IdentScreen.
                when (processStatus.createUserVerificationInfo()) {

                    is UserVerificationInfo.NotPending ->
                        RestrictionNavigationEvent.InfoScreen(processStatus)

                    is UserVerificationInfo.Pending.RemotePlanned ->
                        RestrictionNavigationEvent.InfoScreen(processStatus)

                    is UserVerificationInfo.Pending.QiwiPending ->
                        RestrictionNavigationEvent.QiwiVerificationWaitingScreen

                    is UserVerificationInfo.Pending.SimplePending ->
                        RestrictionNavigationEvent.SimpleVerificationWaitingScreen

                    is UserVerificationInfo.Pending.GosuslugiPending ->
                        RestrictionNavigationEvent.GosuslugiVerificationWaitingScreen
                }
            }

            is InternalRestrictionUIEvent.OnSupportActionPressed ->
                RestrictionNavigationEvent.SupportScreen
        }
    }
}
