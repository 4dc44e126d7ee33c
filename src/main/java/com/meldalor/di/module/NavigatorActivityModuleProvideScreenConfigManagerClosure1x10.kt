/*
 * Singleton function mapping any ResponsibleGamingPayload to ScreenConfig.Modal; the payload's
 * fields are never read, so the result is fixed.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x10 : (ResponsibleGamingPayload) -> ScreenConfig {

    override fun invoke(payload: ResponsibleGamingPayload): ScreenConfig = ScreenConfig.Modal
}
