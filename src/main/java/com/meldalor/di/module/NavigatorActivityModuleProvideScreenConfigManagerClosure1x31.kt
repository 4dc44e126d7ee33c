/*
 * Returns PrimaryForward for any search payload without reading it, so every search payload opens
 * the same way.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.search.ui.data.SearchPayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x31 : (SearchPayload) -> ScreenConfig {
    override fun invoke(payload: SearchPayload): ScreenConfig {
        return ScreenConfig.PrimaryForward
    }
}
