/*
 * Stateless singleton function that ignores the LinePayload it receives and returns
 * ScreenConfig.PrimaryRoot for every call.
 */
package com.meldalor.di.module

import com.meldalor.line.ui.data.LinePayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x1 : (LinePayload) -> ScreenConfig {

    override fun invoke(payload: LinePayload): ScreenConfig = ScreenConfig.PrimaryRoot
}
