/*
 * Defines the closed set of navigation targets that restriction UI events become.
 * RestrictionEventCaster builds each of these ten cases, and because the hierarchy is sealed, its
 * when branches over them are checked for exhaustiveness.
 */
package com.meldalor.restrictions.impl.ru.domain

import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.restrictions.api.fon.domain.IRestrictionNavigationEvent

sealed class RestrictionNavigationEvent : IRestrictionNavigationEvent {
    /**
     * A null status opens the ident screen without process context. The caster passes null
     * whenever the session's cps is locked.
     */
    class IdentScreen(val verificationProcessStatus: VerificationProcessStatus?) : RestrictionNavigationEvent()
    object SupportScreen : RestrictionNavigationEvent()
    class InfoScreen(val verificationProcessStatus: VerificationProcessStatus) : RestrictionNavigationEvent()
    class NewAdminRequest : RestrictionNavigationEvent()
    /**
     * Built only from a VideoIdentFailed status whose url is non-null; without a url,
     * NewAdminRequest is used instead.
     */
    class NewSupportRequest(val url: String) : RestrictionNavigationEvent()
    object QiwiVerificationWaitingScreen : RestrictionNavigationEvent()
    object SimpleVerificationWaitingScreen : RestrictionNavigationEvent()
    object GosuslugiVerificationWaitingScreen : RestrictionNavigationEvent()
    object OpenPushSettingsBottomSheetDialog : RestrictionNavigationEvent()
    object DismissPushSettingsAlert : RestrictionNavigationEvent()
}
