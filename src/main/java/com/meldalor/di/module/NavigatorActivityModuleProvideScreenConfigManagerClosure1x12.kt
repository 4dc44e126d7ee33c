/*
 * Function object answering every SessionLimitsPayload with ScreenConfig.Modal; the payload goes
 * unread, so its fields cannot affect the result.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.ui.data.SessionLimitsPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x12 : (SessionLimitsPayload) -> ScreenConfig {

    override fun invoke(payload: SessionLimitsPayload): ScreenConfig = ScreenConfig.Modal
}
