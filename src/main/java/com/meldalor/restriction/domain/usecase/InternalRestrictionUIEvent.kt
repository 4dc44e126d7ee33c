/*
 * Defines the closed set of user actions a restriction screen can report, and each one carries the
 * verification process status it concerns.
 */
package com.meldalor.restriction.domain.usecase

import com.meldalor.restriction.domain.model.VerificationProcessStatus

sealed class InternalRestrictionUIEvent {

    class OnRestrictionPressed(val processStatus: VerificationProcessStatus) : InternalRestrictionUIEvent()

    class OnSupportActionPressed(val processStatus: VerificationProcessStatus) : InternalRestrictionUIEvent()

    class OnShowInfoPressed(val processStatus: VerificationProcessStatus) : InternalRestrictionUIEvent()

}
