/*
 * Each PasswordRecoveryPayload gets ScreenConfig.Modal, since the argument is ignored and its
 * contents never alter the chosen configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload

/**
 * The configuration for [PasswordRecoveryPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x13 : (PasswordRecoveryPayload) -> ScreenConfig {
    override fun invoke(payload: PasswordRecoveryPayload) = ScreenConfig.Modal
}
