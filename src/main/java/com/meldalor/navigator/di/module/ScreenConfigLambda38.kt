/*
 * Maps any MyBetsPayload to ScreenConfig.primaryForwardMain; the payload is never read, so the
 * config never varies per call.
 */
package com.meldalor.navigator.di.module

import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda38 : Function1<MyBetsPayload, ScreenConfig> {
    public override operator fun invoke(payload: MyBetsPayload): ScreenConfig = ScreenConfig.primaryForwardMain
}
