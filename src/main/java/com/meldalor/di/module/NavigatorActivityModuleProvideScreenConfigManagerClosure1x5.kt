/*
 * Maps any ident payload to the Modal screen configuration, never reading the payload's fields at
 * all.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.ident.ui.data.IdentPayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x5 : (IdentPayload) -> ScreenConfig {
    override fun invoke(payload: IdentPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
