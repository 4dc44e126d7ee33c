/*
 * Maps a screen config to a copy whose openScreenBehavior is Root, with the other properties left
 * as copy passes them.
 */
package com.solrerix.navigator.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior

internal object RootScreenConfigMapper : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig = config.copy(
        openScreenBehavior = OpenScreenBehavior.Root
    )
}
