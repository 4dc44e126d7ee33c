/*
 * Singleton function that returns ScreenConfig.Modal for each EmailChangePayload; it holds no
 * state and reads nothing from its argument.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.emailchange.ui.data.EmailChangePayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x15 : (EmailChangePayload) -> ScreenConfig {

    override fun invoke(payload: EmailChangePayload): ScreenConfig = ScreenConfig.Modal
}
