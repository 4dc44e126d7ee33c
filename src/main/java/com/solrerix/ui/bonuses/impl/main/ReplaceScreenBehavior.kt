/*
 * Returns a copy of a screen config with its open behavior set to Replace, leaving other fields
 * unchanged.
 */
package com.solrerix.ui.bonuses.impl.main

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior

internal object ReplaceScreenBehavior {
    operator fun invoke(it: ScreenConfig): ScreenConfig = it.copy(openScreenBehavior = OpenScreenBehavior.Replace)
}
