/*
 * Maps any AboutPayloadV2 to ScreenConfig.primaryForwardMain, ignoring the payload's contents, so
 * every such screen gets the same config.
 */
package com.meldalor.navigator.di.module

import com.solrerix.ui.about.api.AboutPayloadV2
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda28 : Function1<AboutPayloadV2, ScreenConfig> {
    public override operator fun invoke(payload: AboutPayloadV2): ScreenConfig = ScreenConfig.primaryForwardMain
}
