/*
 * Function that returns a copy of the given ScreenConfig with its open behavior set to Root,
 * leaving every other field as it was in the input.
 */
package com.meldalor.tablet.ui.view.activity

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior

internal object TabletActivityTerminateSessionClosure1x1 : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig =
        config.copy(behavior = OpenScreenBehavior.Root)
}
