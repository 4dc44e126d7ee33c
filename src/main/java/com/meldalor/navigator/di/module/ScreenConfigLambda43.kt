/*
 * Maps any SearchPayload to ScreenConfig.primaryForward; the payload is never read, so every
 * search screen shares this config.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.search.api.ui.payload.SearchPayload

internal object ScreenConfigLambda43 : Function1<SearchPayload, ScreenConfig> {
    public override operator fun invoke(payload: SearchPayload): ScreenConfig = ScreenConfig.primaryForward
}
