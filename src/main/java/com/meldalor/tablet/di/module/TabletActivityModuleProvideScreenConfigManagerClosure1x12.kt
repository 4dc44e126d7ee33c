/*
 * Gives every EmailChangePayload the Modal screen configuration. Nothing inside the payload
 * changes the result.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.emailchange.ui.data.EmailChangePayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x12 : (EmailChangePayload) -> ScreenConfig {

    override fun invoke(payload: EmailChangePayload): ScreenConfig = ScreenConfig.Modal
}
