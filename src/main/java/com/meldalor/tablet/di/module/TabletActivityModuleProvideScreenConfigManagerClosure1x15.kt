/*
 * Gives every PhoneChangePayload the Modal screen configuration. The result does not depend on
 * anything the payload carries.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.phonechange.ui.data.PhoneChangePayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x15 : (PhoneChangePayload) -> ScreenConfig {

    override fun invoke(payload: PhoneChangePayload): ScreenConfig = ScreenConfig.Modal
}
