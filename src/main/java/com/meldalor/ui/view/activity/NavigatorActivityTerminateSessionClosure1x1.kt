/*
 * Returns a copy of the given screen config with its open behavior set to Root, the same mapping
 * as the web-redirect closure.
 */
package com.meldalor.ui.view.activity

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior

internal object NavigatorActivityTerminateSessionClosure1x1 : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig = config.copy(behavior = OpenScreenBehavior.Root)

}
