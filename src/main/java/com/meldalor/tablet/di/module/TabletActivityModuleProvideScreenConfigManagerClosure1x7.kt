/*
 * Maps every responsible gaming payload to the modal screen configuration; nothing in the payload
 * changes the result.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x7 : (ResponsibleGamingPayload) -> ScreenConfig {
    override fun invoke(payload: ResponsibleGamingPayload) = ScreenConfig.Modal
}
