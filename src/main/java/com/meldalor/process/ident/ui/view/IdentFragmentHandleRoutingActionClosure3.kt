/*
 * Returns a copy of the given screen config with behavior set to OpenScreenBehavior.Root, leaving
 * its other properties unchanged.
 */
package com.meldalor.process.ident.ui.view

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior

/*
 * Открытие экрана как Root
 */
internal object IdentFragmentHandleRoutingActionClosure3: (ScreenConfig) -> ScreenConfig {

    override operator fun invoke(config: ScreenConfig) = config.copy(behavior = OpenScreenBehavior.Root)
}
