/*
 * Maps a screen config to a copy that opens with Root behavior, other fields kept as they were.
 */
package com.meldalor.navigator.ui.view

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior

internal object NavigatorActivityTerminateSessionClosure1x1 : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig =
        config.copy(behavior = OpenScreenBehavior.Root)
}
