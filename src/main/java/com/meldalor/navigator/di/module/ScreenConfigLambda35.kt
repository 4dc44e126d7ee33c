/*
 * Maps any QuickGamesNativeLobbyPayload to ScreenConfig.modal without reading it, the same config
 * that ScreenConfigLambda34 gives QuickGamesPayload.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload

internal object ScreenConfigLambda35 : Function1<QuickGamesNativeLobbyPayload, ScreenConfig> {
    public override operator fun invoke(payload: QuickGamesNativeLobbyPayload): ScreenConfig = ScreenConfig.modal
}
