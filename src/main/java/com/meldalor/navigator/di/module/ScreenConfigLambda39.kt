/*
 * Maps any BetSettingsPayload to ScreenConfig.modalDialog; the payload is never read, so every bet
 * settings screen shares it.
 */
package com.meldalor.navigator.di.module

import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda39 : Function1<BetSettingsPayload, ScreenConfig> {
    public override operator fun invoke(payload: BetSettingsPayload): ScreenConfig = ScreenConfig.modalDialog
}
