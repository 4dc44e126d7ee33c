/*
 * Gives the screen configuration for a search payload: ScreenConfig.primaryForward, chosen without
 * looking at the payload's contents.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.search.ui.data.SearchPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x31 : Function1<SearchPayload, ScreenConfig> {
    override operator fun invoke(payload: SearchPayload) = ScreenConfig.primaryForward
}
