/*
 * Returns ScreenConfig.PrimaryRoot for any SupportContainerPayload; invoke never reads its
 * argument, and the object carries no state.
 */
package com.meldalor.di.module

import com.meldalor.chat.ui.data.SupportContainerPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x2 : (SupportContainerPayload) -> ScreenConfig {

    override fun invoke(payload: SupportContainerPayload): ScreenConfig = ScreenConfig.PrimaryRoot
}
