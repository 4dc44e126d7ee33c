/*
 * Returns ScreenConfig.Modal whatever RulesAcceptancePayload arrives, since invoke never reads the
 * parameter; the object keeps no state between calls.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.rules.ui.data.RulesAcceptancePayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x18 : (RulesAcceptancePayload) -> ScreenConfig {

    override fun invoke(payload: RulesAcceptancePayload): ScreenConfig = ScreenConfig.Modal
}
