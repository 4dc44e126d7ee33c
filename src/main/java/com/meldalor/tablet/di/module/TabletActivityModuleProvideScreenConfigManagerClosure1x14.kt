/*
 * Assigns the Modal screen configuration to every PasswordChangePayload. The payload's fields are
 * never inspected.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x14 : (PasswordChangePayload) -> ScreenConfig {

    override fun invoke(payload: PasswordChangePayload): ScreenConfig = ScreenConfig.Modal
}
