/*
 * Every PasswordChangePayload is presented as ScreenConfig.Modal, because the payload is never
 * read and no field affects the result.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload

/**
 * The configuration for [PasswordChangePayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x14 : (PasswordChangePayload) -> ScreenConfig {
    override fun invoke(payload: PasswordChangePayload) = ScreenConfig.Modal
}
