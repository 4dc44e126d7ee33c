/*
 * Config mapper that ignores the config it receives and always returns the primaryForwardMain
 * config.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object PrimaryForwardMainConfig : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig {
        return ScreenConfig.primaryForwardMain
    }
}
