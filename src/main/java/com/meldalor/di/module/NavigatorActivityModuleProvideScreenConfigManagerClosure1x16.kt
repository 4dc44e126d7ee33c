/*
 * Ignores the given PasswordRecoveryPayload and returns ScreenConfig.Modal; as a Kotlin object
 * with no fields, one shared instance serves every caller.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x16 : (PasswordRecoveryPayload) -> ScreenConfig {

    override fun invoke(payload: PasswordRecoveryPayload): ScreenConfig = ScreenConfig.Modal
}
