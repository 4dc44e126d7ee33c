/*
 * Gives every help center payload the PrimaryForward screen configuration; nothing in the payload
 * is read or affects the result.
 */
package com.meldalor.di.module

import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x34 : (HelpCenterPayload) -> ScreenConfig {
    override fun invoke(payload: HelpCenterPayload): ScreenConfig {
        return ScreenConfig.PrimaryForward
    }
}
