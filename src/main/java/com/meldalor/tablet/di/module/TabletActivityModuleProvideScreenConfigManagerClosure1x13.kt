/*
 * Gives every PasswordRecoveryPayload the Modal screen configuration. The payload is matched by
 * type alone, and its fields are ignored.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x13 : (PasswordRecoveryPayload) -> ScreenConfig {

    override fun invoke(payload: PasswordRecoveryPayload): ScreenConfig = ScreenConfig.Modal
}
