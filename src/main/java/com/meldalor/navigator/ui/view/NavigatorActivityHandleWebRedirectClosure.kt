/*
 * Maps a screen config to a copy whose open behavior is Root.
 */
package com.meldalor.navigator.ui.view

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior

internal object NavigatorActivityHandleWebRedirectClosure : (ScreenConfig) -> ScreenConfig {

    /**
     * The data class copy keeps every other field of the input config.
     */
    override fun invoke(config: ScreenConfig): ScreenConfig =
        config.copy(behavior = OpenScreenBehavior.Root)
}
