/*
 * Singleton mapping of any MarkupPayload to ScreenConfig.Modal; the payload parameter is unused,
 * so the result never varies.
 */
package com.meldalor.di.module

import com.meldalor.core.ui.view.data.MarkupPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x24 : (MarkupPayload) -> ScreenConfig {

    override fun invoke(payload: MarkupPayload): ScreenConfig = ScreenConfig.Modal
}
