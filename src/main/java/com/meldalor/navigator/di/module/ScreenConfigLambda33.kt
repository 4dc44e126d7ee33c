/*
 * Maps the ByAlias case of WebGamesPayload to ScreenConfig.modal regardless of its contents,
 * matching the ByType mapping in ScreenConfigLambda32.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.webgames.api.ui.data.WebGamesPayload

internal object ScreenConfigLambda33 : Function1<WebGamesPayload.ByAlias, ScreenConfig> {
    public override operator fun invoke(payload: WebGamesPayload.ByAlias): ScreenConfig = ScreenConfig.modal
}
