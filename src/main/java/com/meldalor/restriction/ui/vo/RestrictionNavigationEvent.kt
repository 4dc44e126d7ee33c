/*
 * Closed set of destinations a restriction screen can navigate to, so a `when` over them can cover
 * every case.
 */
package com.meldalor.restriction.ui.vo

import com.meldalor.restriction.domain.model.VerificationProcessStatus

sealed class RestrictionNavigationEvent {

    /**
     * IdentScreen and InfoScreen are plain classes, not data classes, so two instances carrying
     * the same status are never equal.
     */
    class IdentScreen(val verificationProcessStatus: VerificationProcessStatus) : RestrictionNavigationEvent()

    object SupportScreen : RestrictionNavigationEvent()

    class InfoScreen(val verificationProcessStatus: VerificationProcessStatus) : RestrictionNavigationEvent()

    object QiwiVerificationWaitingScreen : RestrictionNavigationEvent()

    object SimpleVerificationWaitingScreen : RestrictionNavigationEvent()

    object GosuslugiVerificationWaitingScreen : RestrictionNavigationEvent()
}
