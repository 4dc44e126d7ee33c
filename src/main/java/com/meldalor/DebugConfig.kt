package com.meldalor

import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.restriction.domain.model.VerificationStatus
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

/**
 * Global mutable state, shared by every caller in the process.
 */
object DebugConfig {
    var showBetDebugInfo = false
    var processFormsPrefilled = false
    /**
     * A switch of the old debug settings screen, read by the old sign-up screen.
     */
    var signUpPrefilled = false
    /**
     * A switch of the old debug settings screen; the old user controller combines it into the
     * user's status.
     */
    var userStatusOverride = BehaviorRelay.createDefault(false)
    /**
     * BehaviorRelay replays its latest value to new subscribers, so screens subscribing later
     * still see the current flag.
     */
    var testRestrictionsEnabled = BehaviorRelay.createDefault(false)
    var testRestrictionsAreVerification = false
    /**
     * None means no verification status is being forced.
     */
    var verificationStatus = BehaviorRelay.createDefault<Optional<VerificationStatus>>(None)
    var verificationType = IdentMethod.QIWI
    object TestRestrictions {
        var withdrawalRestrictions = BehaviorRelay.createDefault(false)
        var depositlRestrictions = BehaviorRelay.createDefault(false)

        var betRestrictions = BehaviorRelay.createDefault(false)
    }
    var ignoreFormErrors = false
    // prototypes of choose form fields
    var devPrototype = false
    /**
     * prototype screen number
     */
    var devPrototypeValue: Int? = null

    /**
     * for app update debug info
     */
    var rxShowAppUpdDebugInfo: Relay<Boolean> = BehaviorRelay.createDefault(false)
}
