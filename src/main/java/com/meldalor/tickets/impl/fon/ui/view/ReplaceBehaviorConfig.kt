/*
 * Takes a default screen config and returns a copy that opens the screen with Replace behavior,
 * keeping every other setting.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior

private val ReplaceBehaviorConfig = { defaultConfig: ScreenConfig ->
    defaultConfig.copy(openScreenBehavior = OpenScreenBehavior.Replace)
}
