/*
 * Returns a copy of the given screen config with its open behavior set to Root, as a reusable
 * function object.
 */
package com.meldalor.ui.view.activity

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior

internal object NavigatorActivityHandleWebRedirectClosure : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig = config.copy(behavior = OpenScreenBehavior.Root)

}
