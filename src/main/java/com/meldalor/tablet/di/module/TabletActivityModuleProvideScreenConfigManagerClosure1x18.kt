/*
 * Gives every AboutPayload the Modal screen configuration. The payload's contents are never
 * examined.
 */
package com.meldalor.tablet.di.module

import com.meldalor.about.ui.data.AboutPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x18 : (AboutPayload) -> ScreenConfig {

    override fun invoke(payload: AboutPayload): ScreenConfig = ScreenConfig.Modal
}
