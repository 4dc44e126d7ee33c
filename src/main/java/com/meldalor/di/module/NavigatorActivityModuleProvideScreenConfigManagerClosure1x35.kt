/*
 * Maps any help center search payload to PrimaryForward; the payload is never read, so every
 * search opens the same way.
 */
package com.meldalor.di.module

import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x35 : (HelpCenterSearchPayload) -> ScreenConfig {
    override fun invoke(payload: HelpCenterSearchPayload): ScreenConfig {
        return ScreenConfig.PrimaryForward
    }
}
