/*
 * Maps the ByType case of WebGamesPayload to ScreenConfig.modal regardless of its contents;
 * ByAlias gets the same config in ScreenConfigLambda33.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.webgames.api.ui.data.WebGamesPayload

internal object ScreenConfigLambda32 : Function1<WebGamesPayload.ByType, ScreenConfig> {
    public override operator fun invoke(payload: WebGamesPayload.ByType): ScreenConfig = ScreenConfig.modal
}
