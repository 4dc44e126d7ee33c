/*
 * Process-wide mutable debug switches held as plain vars; the app-update flag is a BehaviorRelay,
 * so subscribers get its current value and later changes.
 */
package com.meldalor.core.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

object DebugConfig {
    var logsEnabled = false
    var mockAudioTranslations = false
    var showBetDebugInfo = false
    var devPrototype = false
    var processFormsPrefilled = false
    var rxShowAppUpdDebugInfo: Relay<Boolean> = BehaviorRelay.createDefault(false)
}
