/*
 * Does the same mapping as RootScreenConfigMapper, returning a copy of the config with
 * openScreenBehavior set to Root and the other properties as given.
 */
package com.solrerix.navigator.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior

internal object TerminateSessionScreenConfigMapper : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig {
        return config.copy(openScreenBehavior = OpenScreenBehavior.Root)
    }
}
