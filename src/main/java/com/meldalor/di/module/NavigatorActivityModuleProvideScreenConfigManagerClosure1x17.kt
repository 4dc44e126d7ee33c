/*
 * Constant mapping from PasswordChangePayload to ScreenConfig.Modal; the payload is accepted to
 * fit the function type's signature but never examined.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x17 : (PasswordChangePayload) -> ScreenConfig {

    override fun invoke(payload: PasswordChangePayload): ScreenConfig = ScreenConfig.Modal
}
