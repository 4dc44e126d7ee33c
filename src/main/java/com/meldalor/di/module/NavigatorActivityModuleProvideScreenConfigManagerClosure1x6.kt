/*
 * Gives every phone change payload the Modal screen configuration; the payload is never read, so
 * all values map alike.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.phonechange.ui.data.PhoneChangePayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x6 : (PhoneChangePayload) -> ScreenConfig {
    override fun invoke(payload: PhoneChangePayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
