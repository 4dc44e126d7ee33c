/*
 * Maps any QuickGamesPayload to ScreenConfig.modal; the payload is never read, so every such
 * screen is configured the same.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload

internal object ScreenConfigLambda34 : Function1<QuickGamesPayload, ScreenConfig> {
    public override operator fun invoke(payload: QuickGamesPayload): ScreenConfig = ScreenConfig.modal
}
